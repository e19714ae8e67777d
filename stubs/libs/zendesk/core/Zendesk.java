/*
 * Stand-in for zendesk.core.Zendesk of the Zendesk Support SDK, which no registry serves. A sign-in
 * service is not rebuilt: it keeps the identity it is given and sends nothing.
 */
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
