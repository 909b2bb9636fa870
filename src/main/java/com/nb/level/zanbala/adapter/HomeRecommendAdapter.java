package com.nb.level.zanbala.adapter;

/**
 * The recommendation list of a catalogue tab. ClassOutCoustomFragment2 keeps a field of this type
 * but never builds one, so it has no members.
 */
public class HomeRecommendAdapter {
}
