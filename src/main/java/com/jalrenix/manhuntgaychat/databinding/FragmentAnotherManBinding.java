/*
 * Gives typed access to a profile screen's views (avatar, cover, four photo images, name text,
 * three RecyclerViews, three title texts and their containers) plus four bindable variables: a
 * view model, a visibility flag, a profile and a buddy interaction listener. Only abstract setters
 * are declared, so a concrete subclass decides what each setter marks dirty and which views it
 * updates. Callers set the variables after inflation; the view fields are final and fixed by the
 * constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.mvvm.listeners.BuddyInteractionListener;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.AnotherManViewModel;

public abstract class FragmentAnotherManBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView imageAvatar;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final ShapeableImageView imagePhoto1;

  @NonNull
  public final ShapeableImageView imagePhoto2;

  @NonNull
  public final ShapeableImageView imagePhoto3;

  @NonNull
  public final ShapeableImageView imagePhoto4;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final RecyclerView recyclerInterests;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final MaterialTextView textTitle1;

  @NonNull
  public final MaterialTextView textTitle2;

  @NonNull
  public final MaterialTextView textTitle3;

  @Bindable
  protected AnotherManViewModel mViewModel;

  /**
   * Boxed, so null is a possible value besides true and false.
   */
  @Bindable
  protected Boolean mVisibleFlag;

  /**
   * Typed by the IProfile interface, so any implementation of it can be bound.
   */
  @Bindable
  protected IProfile mProfile;

  @Bindable
  protected BuddyInteractionListener mInteractionListener;

  /**
   * Each view argument is stored unchanged in the field of the same name. A subclass must pass
   * them in this exact order, because several share a type and a swap would still compile.
   */
  protected FragmentAnotherManBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView imageAvatar, ShapeableImageView imageCover,
      ShapeableImageView imagePhoto1, ShapeableImageView imagePhoto2,
      ShapeableImageView imagePhoto3, ShapeableImageView imagePhoto4, View divider,
      LinearLayout infoContainer, MaterialTextView nameText, ConstraintLayout contentContainer,
      RecyclerView recyclerPhotos, RecyclerView recyclerInterests, RecyclerView recyclerTags,
      MaterialTextView textTitle1, MaterialTextView textTitle2, MaterialTextView textTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.imagePhoto1 = imagePhoto1;
    this.imagePhoto2 = imagePhoto2;
    this.imagePhoto3 = imagePhoto3;
    this.imagePhoto4 = imagePhoto4;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.nameText = nameText;
    this.contentContainer = contentContainer;
    this.recyclerPhotos = recyclerPhotos;
    this.recyclerInterests = recyclerInterests;
    this.recyclerTags = recyclerTags;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
  }

  /**
   * All four setters accept null, per their annotations; what a change triggers is left to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable AnotherManViewModel viewModel);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  public abstract void setProfile(@Nullable IProfile profile);

  public abstract void setInteractionListener(
      @Nullable BuddyInteractionListener interactionListener);
}
