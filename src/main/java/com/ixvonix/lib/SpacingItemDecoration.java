package com.ixvonix.lib;

/**
 * Grid spacing given as (vertical spacing, horizontal spacing, span count): the same spacing as
 * GridSpacingItemDecoration, under the argument order the task lists use.
 */
public final class SpacingItemDecoration extends GridSpacingItemDecoration {
    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing, int spanCount) {
        super(spanCount, verticalSpacing, horizontalSpacing);
    }
}
