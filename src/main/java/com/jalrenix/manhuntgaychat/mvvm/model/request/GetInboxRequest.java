/*
 * Keeps the state of a paged inbox query for one user: a page counter, since and before
 * timestamps, an optional search query and a sort order. A caller sets the filters once and then
 * calls nextPage to step through results. The getters return the current values.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

public class GetInboxRequest {

    private String userId;

    /**
     * Starts at 0 and only moves forward through nextPage. Nothing here resets it, so a fresh
     * query needs a new instance.
     */
    private int page;
    /**
     * since and before stay 0, and query and sort stay null, until their setters are called.
     */
    private long since;
    private long before;
    private String query;
    private SORT_VALUE sort;

    public GetInboxRequest(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }


    public String getQuery() {
        return query;
    }

    public long getSince() {
        return since;
    }

    public int getPage() {
        return page;
    }

    public SORT_VALUE getSort() {
        return sort;
    }

    public long getBefore() {
        return before;
    }

    public void nextPage() {
        this.page++;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSince(long since) {
        this.since = since;
    }

    public void setSort(SORT_VALUE sort) {
        this.sort = sort;
    }

    public void setBefore(long before) {
        this.before = before;
    }

    /**
     * Each constant carries the string sent for it. For example, NAMERV.getApiValue() gives
     * "namerv".
     */
    public enum SORT_VALUE {
        NEWEST("newest"), OLDEST("oldest"), NAME("name"), NAMERV("namerv");

        private final String apiValue;

        SORT_VALUE(String v) {
            apiValue = v;
        }

        public String getApiValue() {
            return apiValue;
        }
    }


}
