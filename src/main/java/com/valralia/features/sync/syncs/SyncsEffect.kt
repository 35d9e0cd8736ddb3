/*
 * Empty class that serves as the effect type of the syncs screen model.
 */
package com.valralia.features.sync.syncs

internal class SyncsEffect
