package com.jess.arms.base.delegate;

/**
 * Paging state of a list: the page to ask for next and the page size.
 */
public class PageSizeEntity {
    private static final int FIRST_PAGE = 1;
    private int currPage = FIRST_PAGE;
    private int pageSize = 10;

    public int getCurrPage() {
        return currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Starts over at the first page and returns it.
     */
    public int resetNextPage() {
        currPage = FIRST_PAGE;
        return currPage;
    }

    /**
     * Moves on one page and returns it.
     */
    public int nextPage() {
        return ++currPage;
    }

    /**
     * Steps back one page, so a page that failed to load is asked for again.
     */
    public void previousPage() {
        if (currPage > FIRST_PAGE) {
            currPage--;
        }
    }

    /**
     * @param nextPage the next page number the server reports (0 when the current page is the last)
     */
    public boolean hasMore(int nextPage) {
        return nextPage > currPage;
    }
}
