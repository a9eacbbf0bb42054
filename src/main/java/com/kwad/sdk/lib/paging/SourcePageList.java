package com.kwad.sdk.lib.paging;

/**
 * A paged list that loads pages of type P and keeps their items of type M.
 */
public abstract class SourcePageList<P, M> {
}
