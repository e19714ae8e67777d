/*
 * Stand-in for zendesk.core.Identity of the Zendesk Support SDK, which no registry serves: the
 * identity under which support requests are made.
 */
package zendesk.core;

public interface Identity {
}
