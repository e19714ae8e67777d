/*
 * Builds a ProfileEntity for list display from either a search-list Guy or a full Profile. Each
 * source value goes into the inherited slot its setter names, such as the username into the
 * tagline slot, so code that reads these entities must read each value back from that same slot.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen.Guy;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;

public class ListItemModel extends ProfileEntity {
    public ListItemModel(final Guy guy) {
        setPartner(guy.getUid());
        setTagline(guy.getUsername());
        setHeightCm(guy.getLastLoginTime());
        setEthnicity(guy.getHeadline());
        setCityName(guy.getBodyText());
        setHairColor(guy.getAge());
        // The profile picture URL is written to both the time zone slot and the religion slot.
        setTimeZone(guy.getProfilePicUrl());
        setReligion(guy.getProfilePicUrl());
        // A Guy always yields a null bio, and smoker is always false.
        setBio(null);
        setVisible(guy.isOnline());
        setSmoker(false);
    }

    public ListItemModel(final com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile profile) {
        setPartner(profile.getUid());
        setTagline(profile.getUsername());
        setHeightCm(profile.getLastLoginTimeTS());
        setEthnicity(profile.getHeadline());
        setCityName(profile.getBodyText());
        setHairColor(profile.getAge());
        setWeight(profile.getHeight());
        setStatus(profile.getBuild());
        setAge(profile.getHair());
        setViews(profile.getEyes());
        setAgeMin(profile.getEthnicity());
        setPosition(profile.getPosition());
        setTimeZone(profile.getAppSafeImageUrl());
        setReligion(profile.getAppSafeImageUrl());
        setNickname(profile.getHiv());
        setBio(profile.getUnitType());
        // Any online status above 0 counts as visible; 0 or a negative value does not.
        setVisible(profile.getOnlineStatus() > 0);
        setSmoker(false);
        // Image details
        List<IImageDetails> details = new ArrayList<>();
        List<ImageDetails> imageDetails = profile.getImageDetails();
        // Each image is copied field by field into a new ImageDetailsEntity, and a null or empty
        // source gives an empty image list, never null.
        if (imageDetails != null && imageDetails.size() > 0) {
            for (ImageDetails image : imageDetails) {
                ImageDetailsEntity entity = new ImageDetailsEntity();
                entity.copyDetailFields(image);
                details.add(entity);
            }
        }
        setImages(details);
    }

    @Override
    public String toString() {
        return "ListItemModel{} " + super.toString();
    }

}
