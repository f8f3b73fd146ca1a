/*
 * The entry point for submitting an entered identifier together with its person type.
 */
package app.identity;

import quavodex.identity.PersonType;

public interface IdentitySubmitter {
    void submit(String value, PersonType type);
}
