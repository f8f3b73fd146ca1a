/*
 * The source of identity lookups by id and numeric person type, returned as a single-value stream.
 */
package app.identity;

import io.reactivex.Single;

import java.io.Serializable;

import quavodex.identity.Identity;

public interface IdentityService extends Serializable {
    Single<Identity> fetchIdentity(String identityId, int personType);
}
