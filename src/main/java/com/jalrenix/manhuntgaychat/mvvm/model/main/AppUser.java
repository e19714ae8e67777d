/*
 * Signed-in user state: a profile, a session record, optional images and an optional location,
 * with Lombok generating a getter and setter for each field. Methods that need the profile or a
 * session id throw AuthorizationException when it is missing. isSignedIn and hasProfileAndSession
 * answer the same question with a boolean instead of throwing.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.main;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Location;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppUser implements Serializable {

    private IProfile profile;
    private SessionEntity session;

    @Nullable
    private List<IImageDetails> images;

    @Nullable
    private Location location;

    public boolean isProfileAuthorized() throws AuthorizationException {
        // Throws when there is no profile; otherwise returns the profile's isComplete flag.
        if (profile == null) {
            throw new AuthorizationException();
        }
        return profile.isComplete();
    }

    public String getSessionToken() throws AuthorizationException {
        // A session whose id is null or empty counts as missing, the same test
        // hasProfileAndSession applies.
        if (session == null || TextUtils.isEmpty(session.getSessionId())) {
            throw new AuthorizationException();
        }
        return session.getSessionId();
    }

    public boolean isSignedIn() {
        return hasProfileAndSession();
    }

    public UnitType.UNIT_TYPE getUnitType() throws AuthorizationException {
        if (profile == null) {
            throw new AuthorizationException();
        }
        // Passes the profile's unit type key, which IProfile marks nullable, to UnitType.fromKey.
        return UnitType.fromKey(profile.getUnitType());
    }

    /**
     * Ad targeting keywords for the signed-in user: the location name from the settings, when one
     * is known.
     */
    public List<String> getTargetingData() throws AuthorizationException {
        // The profile check comes first, so the call throws even when a location is set; with no
        // location or an empty name the list comes back empty.
        if (profile == null) {
            throw new AuthorizationException();
        }
        List<String> keywords = new ArrayList<>();
        if (location != null && !TextUtils.isEmpty(location.getName())) {
            keywords.add(location.getName());
        }
        return keywords;
    }

    public boolean hasProfileAndSession() {
        return profile != null && session != null && !TextUtils.isEmpty(session.getSessionId());
    }

}
