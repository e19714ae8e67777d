/*
 * Gson model of one page of the conversation list. It holds the results, each pairing a
 * Conversation with a ProfileInfo, plus the page, filter and sort values the server reports.
 * Callers read getResults and then check hasMoreResults to decide whether to ask for another page.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

import java.util.ArrayList;
import java.util.List;

public class ConversationListResponse extends BaseErrorResponse {

    @SerializedName("page_used")
    @Expose
    private long pageUsed;
    @SerializedName("filter_used")
    @Expose
    private String filterUsed;
    @SerializedName("sort_used")
    @Expose
    private String sortUsed;
    @SerializedName("hasMore")
    @Expose
    private boolean hasMore;
    /**
     * Starts as an empty list, so an absent "results" key still gives callers a list they can loop
     * over.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = new ArrayList<>();

    public List<Result> getResults() {
        return results;
    }

    public boolean hasMoreResults() {
        return hasMore;
    }
}
