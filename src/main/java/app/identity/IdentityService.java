package app.identity;

import io.reactivex.u_2;

import java.io.Serializable;

import quavodex.identity.Identity;

public interface IdentityService extends Serializable {
    /**
     * personType is the integer from PersonType.getValue(), not the enum.
     */
    u_2<Identity> fetchIdentity(String identityId, int personType);
}
