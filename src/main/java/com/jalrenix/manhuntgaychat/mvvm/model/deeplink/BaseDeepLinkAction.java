/*
 * Base for parsed deep-link actions; it stores the action type fixed at construction and is
 * Serializable, like its subclasses.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.deeplink;

import java.io.Serializable;

public abstract class BaseDeepLinkAction implements Serializable {
    private DEEP_LINK_ACTION_TYPE type;

    public BaseDeepLinkAction(DEEP_LINK_ACTION_TYPE type) {
        this.type = type;
    }

    public DEEP_LINK_ACTION_TYPE getType() {
        return type;
    }

}
