/*
 * Resolves layout resource ids and root-view tags to the matching ViewDataBinding classes for this
 * package's layouts, and turns binding-variable ids back into their names. getDataBinder first
 * converts an R.layout id into a dense local id from 1 to 150 through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks that the root view carries the exact "layout/<name>_0" tag before building the
 * binding; an unknown layout gives null, and a missing or mismatched tag throws. getLayoutId runs
 * the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies supplies two more mappers for
 * lookups outside these tables. All tables are static and filled once at class initialisation, so
 * later calls only read them.
 */
package com.jalrenix.manhuntgaychat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.databinding.AbChatBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbEditProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbFullImageViewBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbInboxBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbListBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbMatchBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbMenBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbNotificationsBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbSimpleBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbSimpleLoadingBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbSimpleLogoBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbTextButtonsBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AbUpgradeBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ActivityMainBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ActivityProfileGalleryBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AddGuyLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.AddNewVideoLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.BlockUserLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.BuddyHasAddedLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.BuddyHasRemovedLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ChipsListLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DeleteContentDialogBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogEdgingLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogEmailVerificationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogMultiPickerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogNumPickerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogNumRangePickerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogPermissionBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogPopUpLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.DialogSinglePickerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.EditInformationLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.EditMediaFragmentBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.EditPhotoItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.EditVideoItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FingerprintDialogContainerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentAboutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentAnotherManBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentChangeProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentChatBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentChooseLocationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentCongratulationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfilePhotoManagerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfilePreviewBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfileShowPhotoBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentEmailVerificationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentForgotPasswordBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentForgotPasswordCodeBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentFullImageViewBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentGalleryViewBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentInboxBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentListBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentLoginBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentMainMenuBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenGridBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenGridFilterBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenSearchBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenSwipeBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentNotificationsBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentReportUserBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentShowLocationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSignUpDetailBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSignUpRegistrationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSimpleFilterBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSimpleTextEditorBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSplashBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentStartBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangeEmailBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangePasswordBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangeUsernameBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsNotificationBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsPinLockBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentUpgradeBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentUpgradeProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentUserProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.FragmentWebBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.HiddenMatureContentLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.HiddenPhotoLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.InformationItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ItemGalleryViewBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ItemGdprDialogBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ItemLayoutMenuIconBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ItemPurchaseBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.LockPhotoConfirmationLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.LockedMediaInfoLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.MyFragmentProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.OpenXAdDialogLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.PhotoAnotherManItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.PhotoItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.PhotoLockedLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.PhotosPendingApprovalLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ProfileBottomBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ProfileFragmentBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ProfileTopBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ProfileValuesItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ProfileVideoItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.RelockGuyItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ReportUserLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ToolbarAnotherManLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ToolbarChangeProfileBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ToolbarProfileLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.UnlockMediaLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.UnlockPhotoConfirmationLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.UnlockRequsetSentLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhDlgMultiPickerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhEditProfileItemDataBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhEditProfileItemPhotoManagerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhEditProfileItemVipBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhGalleryItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhGalleryPrivateItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhInboxFilterBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhInboxItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhListBlockedItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhListBuddyItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhListTrackItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhListUnlockItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMatchItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMenBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMenFilterCheckboxBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMenFilterPickerBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMenSearchBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageImagePostedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageImageReceivedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageLocationPostedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageLocationReceivedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageRoadblockBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageTextPostedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageTextReceivedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageUrlPreviewPostedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageUrlPreviewReceivedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageWinksPostedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhMessageWinksReceivedBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhNotificationItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsDataBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsVerifyEmailBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsVipBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VideoHotKeyItemLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.VideosCannotBePublicLayoutBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ViewEditProfilePhotoManagerItemBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ViewProfileGridListBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ViewProfilePhotoGridBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ViewProfilePhotoRowBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ViewProfileUserImageBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.ViewRegistrationEditTextBindingImpl;
import com.jalrenix.manhuntgaychat.databinding.WinkedLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same because each method reads only the
 * static tables. Three tables must agree: each layout put into INTERNAL_LAYOUT_ID_LOOKUP needs a
 * switch case that expects the same tag string InnerLayoutIdLookup maps back to that layout, or
 * getDataBinder and getLayoutId will disagree about which views belong here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts"; a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ABCHAT = 1;

  private static final int LAYOUT_ABEDITPROFILE = 2;

  private static final int LAYOUT_ABFULLIMAGEVIEW = 3;

  private static final int LAYOUT_ABINBOX = 4;

  private static final int LAYOUT_ABLIST = 5;

  private static final int LAYOUT_ABMATCH = 6;

  private static final int LAYOUT_ABMEN = 7;

  private static final int LAYOUT_ABNOTIFICATIONS = 8;

  private static final int LAYOUT_ABPROFILE = 9;

  private static final int LAYOUT_ABSIMPLE = 10;

  private static final int LAYOUT_ABSIMPLELOADING = 11;

  private static final int LAYOUT_ABSIMPLELOGO = 12;

  private static final int LAYOUT_ABTEXTBUTTONS = 13;

  private static final int LAYOUT_ABUPGRADE = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYPROFILEGALLERY = 16;

  private static final int LAYOUT_ADDGUYLAYOUT = 17;

  private static final int LAYOUT_ADDNEWVIDEOLAYOUT = 18;

  private static final int LAYOUT_BLOCKUSERLAYOUT = 19;

  private static final int LAYOUT_BUDDYHASADDEDLAYOUT = 20;

  private static final int LAYOUT_BUDDYHASREMOVEDLAYOUT = 21;

  private static final int LAYOUT_CHIPSLISTLAYOUT = 22;

  private static final int LAYOUT_DELETECONTENTDIALOG = 23;

  private static final int LAYOUT_DIALOGEDGINGLAYOUT = 24;

  private static final int LAYOUT_DIALOGEMAILVERIFICATION = 25;

  private static final int LAYOUT_DIALOGMULTIPICKER = 26;

  private static final int LAYOUT_DIALOGNUMPICKER = 27;

  private static final int LAYOUT_DIALOGNUMRANGEPICKER = 28;

  private static final int LAYOUT_DIALOGPERMISSION = 29;

  private static final int LAYOUT_DIALOGPOPUPLAYOUT = 30;

  private static final int LAYOUT_DIALOGSINGLEPICKER = 31;

  private static final int LAYOUT_EDITINFORMATIONLAYOUT = 32;

  private static final int LAYOUT_EDITMEDIAFRAGMENT = 33;

  private static final int LAYOUT_EDITPHOTOITEMLAYOUT = 34;

  private static final int LAYOUT_EDITVIDEOITEMLAYOUT = 35;

  private static final int LAYOUT_FINGERPRINTDIALOGCONTAINER = 36;

  private static final int LAYOUT_FRAGMENTABOUT = 37;

  private static final int LAYOUT_FRAGMENTANOTHERMAN = 38;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILE = 39;

  private static final int LAYOUT_FRAGMENTCHAT = 40;

  private static final int LAYOUT_FRAGMENTCHOOSELOCATION = 41;

  private static final int LAYOUT_FRAGMENTCONGRATULATION = 42;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 43;

  private static final int LAYOUT_FRAGMENTEDITPROFILEPHOTOMANAGER = 44;

  private static final int LAYOUT_FRAGMENTEDITPROFILEPREVIEW = 45;

  private static final int LAYOUT_FRAGMENTEDITPROFILESHOWPHOTO = 46;

  private static final int LAYOUT_FRAGMENTEMAILVERIFICATION = 47;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 48;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDCODE = 49;

  private static final int LAYOUT_FRAGMENTFULLIMAGEVIEW = 50;

  private static final int LAYOUT_FRAGMENTGALLERYVIEW = 51;

  private static final int LAYOUT_FRAGMENTINBOX = 52;

  private static final int LAYOUT_FRAGMENTLIST = 53;

  private static final int LAYOUT_FRAGMENTLOGIN = 54;

  private static final int LAYOUT_FRAGMENTMAINMENU = 55;

  private static final int LAYOUT_FRAGMENTMENGRID = 56;

  private static final int LAYOUT_FRAGMENTMENGRIDFILTER = 57;

  private static final int LAYOUT_FRAGMENTMENSEARCH = 58;

  private static final int LAYOUT_FRAGMENTMENSWIPE = 59;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 60;

  private static final int LAYOUT_FRAGMENTREPORTUSER = 61;

  private static final int LAYOUT_FRAGMENTSHOWLOCATION = 62;

  private static final int LAYOUT_FRAGMENTSIGNUPDETAIL = 63;

  private static final int LAYOUT_FRAGMENTSIGNUPREGISTRATION = 64;

  private static final int LAYOUT_FRAGMENTSIMPLEFILTER = 65;

  private static final int LAYOUT_FRAGMENTSIMPLETEXTEDITOR = 66;

  private static final int LAYOUT_FRAGMENTSPLASH = 67;

  private static final int LAYOUT_FRAGMENTSTART = 68;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGS = 69;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEEMAIL = 70;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEPASSWORD = 71;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEUSERNAME = 72;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGSNOTIFICATION = 73;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGSPINLOCK = 74;

  private static final int LAYOUT_FRAGMENTUPGRADE = 75;

  private static final int LAYOUT_FRAGMENTUPGRADEPROFILE = 76;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 77;

  private static final int LAYOUT_FRAGMENTWEB = 78;

  private static final int LAYOUT_HIDDENMATURECONTENTLAYOUT = 79;

  private static final int LAYOUT_HIDDENPHOTOLAYOUT = 80;

  private static final int LAYOUT_INCLUDEURLPREVIEW = 81;

  private static final int LAYOUT_INFORMATIONITEMLAYOUT = 82;

  private static final int LAYOUT_ITEMGALLERYVIEW = 83;

  private static final int LAYOUT_ITEMGDPRDIALOG = 84;

  private static final int LAYOUT_ITEMLAYOUTMENUICON = 85;

  private static final int LAYOUT_ITEMPURCHASE = 86;

  private static final int LAYOUT_LOCKPHOTOCONFIRMATIONLAYOUT = 87;

  private static final int LAYOUT_LOCKEDMEDIAINFOLAYOUT = 88;

  private static final int LAYOUT_MYFRAGMENTPROFILE = 89;

  private static final int LAYOUT_OPENXADDIALOGLAYOUT = 90;

  private static final int LAYOUT_PHOTOANOTHERMANITEM = 91;

  private static final int LAYOUT_PHOTOITEMLAYOUT = 92;

  private static final int LAYOUT_PHOTOLOCKEDLAYOUT = 93;

  private static final int LAYOUT_PHOTOSPENDINGAPPROVALLAYOUT = 94;

  private static final int LAYOUT_PROFILEBOTTOM = 95;

  private static final int LAYOUT_PROFILEFRAGMENT = 96;

  private static final int LAYOUT_PROFILETOP = 97;

  private static final int LAYOUT_PROFILEVALUESITEMLAYOUT = 98;

  private static final int LAYOUT_PROFILEVIDEOITEMLAYOUT = 99;

  private static final int LAYOUT_RELOCKGUYITEMLAYOUT = 100;

  private static final int LAYOUT_REPORTUSERLAYOUT = 101;

  private static final int LAYOUT_TOOLBARANOTHERMANLAYOUT = 102;

  private static final int LAYOUT_TOOLBARCHANGEPROFILE = 103;

  private static final int LAYOUT_TOOLBARPROFILELAYOUT = 104;

  private static final int LAYOUT_UNLOCKMEDIALAYOUT = 105;

  private static final int LAYOUT_UNLOCKPHOTOCONFIRMATIONLAYOUT = 106;

  private static final int LAYOUT_UNLOCKREQUSETSENTLAYOUT = 107;

  private static final int LAYOUT_VHDLGMULTIPICKER = 108;

  private static final int LAYOUT_VHEDITPROFILEITEMDATA = 109;

  private static final int LAYOUT_VHEDITPROFILEITEMPHOTOMANAGER = 110;

  private static final int LAYOUT_VHEDITPROFILEITEMVIP = 111;

  private static final int LAYOUT_VHGALLERYITEM = 112;

  private static final int LAYOUT_VHGALLERYPRIVATEITEM = 113;

  private static final int LAYOUT_VHINBOXFILTER = 114;

  private static final int LAYOUT_VHINBOXITEM = 115;

  private static final int LAYOUT_VHLISTBLOCKEDITEM = 116;

  private static final int LAYOUT_VHLISTBUDDYITEM = 117;

  private static final int LAYOUT_VHLISTTRACKITEM = 118;

  private static final int LAYOUT_VHLISTUNLOCKITEM = 119;

  private static final int LAYOUT_VHMATCHITEM = 120;

  private static final int LAYOUT_VHMEN = 121;

  private static final int LAYOUT_VHMENFILTERCHECKBOX = 122;

  private static final int LAYOUT_VHMENFILTERPICKER = 123;

  private static final int LAYOUT_VHMENSEARCH = 124;

  private static final int LAYOUT_VHMESSAGEIMAGEPOSTED = 125;

  private static final int LAYOUT_VHMESSAGEIMAGERECEIVED = 126;

  private static final int LAYOUT_VHMESSAGELOCATIONPOSTED = 127;

  private static final int LAYOUT_VHMESSAGELOCATIONRECEIVED = 128;

  private static final int LAYOUT_VHMESSAGEROADBLOCK = 129;

  private static final int LAYOUT_VHMESSAGETEXTPOSTED = 130;

  private static final int LAYOUT_VHMESSAGETEXTRECEIVED = 131;

  private static final int LAYOUT_VHMESSAGEURLPREVIEWPOSTED = 132;

  private static final int LAYOUT_VHMESSAGEURLPREVIEWRECEIVED = 133;

  private static final int LAYOUT_VHMESSAGEWINKSPOSTED = 134;

  private static final int LAYOUT_VHMESSAGEWINKSRECEIVED = 135;

  private static final int LAYOUT_VHNOTIFICATIONITEM = 136;

  private static final int LAYOUT_VHSYSTEMSETTINGSDATA = 137;

  private static final int LAYOUT_VHSYSTEMSETTINGSSWITCH = 138;

  private static final int LAYOUT_VHSYSTEMSETTINGSTOGGLE = 139;

  private static final int LAYOUT_VHSYSTEMSETTINGSVERIFYEMAIL = 140;

  private static final int LAYOUT_VHSYSTEMSETTINGSVIP = 141;

  private static final int LAYOUT_VIDEOHOTKEYITEMLAYOUT = 142;

  private static final int LAYOUT_VIDEOSCANNOTBEPUBLICLAYOUT = 143;

  private static final int LAYOUT_VIEWEDITPROFILEPHOTOMANAGERITEM = 144;

  private static final int LAYOUT_VIEWPROFILEGRIDLIST = 145;

  private static final int LAYOUT_VIEWPROFILEPHOTOGRID = 146;

  private static final int LAYOUT_VIEWPROFILEPHOTOROW = 147;

  private static final int LAYOUT_VIEWPROFILEUSERIMAGE = 148;

  private static final int LAYOUT_VIEWREGISTRATIONEDITTEXT = 149;

  /**
   * The highest local id, 150, equals the number of layouts and the capacity given to both lookup
   * tables; ids run from 1 to 150 with no gaps, one per switch case.
   */
  private static final int LAYOUT_WINKEDLAYOUT = 150;

  /**
   * Maps each R.layout resource id to its local id. The initial capacity of 150 matches the 150
   * puts below, so the backing arrays hold every entry without growing. It is declared before the
   * static block, and Java runs static initialisers in source order, so the map already exists
   * when that block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(150);

  static {
    // Keys are R.layout values, which are arbitrary resource ids; values are the dense constants
    // that getDataBinder's switch tests. Trace: R.layout.ab_chat is stored with 1, so a later
    // get(R.layout.ab_chat) returns 1 and selects the LAYOUT_ABCHAT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_chat, LAYOUT_ABCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_edit_profile, LAYOUT_ABEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_full_image_view, LAYOUT_ABFULLIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_inbox, LAYOUT_ABINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_list, LAYOUT_ABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_match, LAYOUT_ABMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_men, LAYOUT_ABMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_notifications, LAYOUT_ABNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_profile, LAYOUT_ABPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_simple, LAYOUT_ABSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_simple_loading, LAYOUT_ABSIMPLELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_simple_logo, LAYOUT_ABSIMPLELOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_text_buttons, LAYOUT_ABTEXTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab_upgrade, LAYOUT_ABUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_gallery, LAYOUT_ACTIVITYPROFILEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_guy_layout, LAYOUT_ADDGUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_video_layout, LAYOUT_ADDNEWVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_user_layout, LAYOUT_BLOCKUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_has_added_layout, LAYOUT_BUDDYHASADDEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_has_removed_layout, LAYOUT_BUDDYHASREMOVEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chips_list_layout, LAYOUT_CHIPSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_content_dialog, LAYOUT_DELETECONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edging_layout, LAYOUT_DIALOGEDGINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_verification, LAYOUT_DIALOGEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_picker, LAYOUT_DIALOGMULTIPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_num_picker, LAYOUT_DIALOGNUMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_num_range_picker, LAYOUT_DIALOGNUMRANGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_up_layout, LAYOUT_DIALOGPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_picker, LAYOUT_DIALOGSINGLEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_information_layout, LAYOUT_EDITINFORMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_media_fragment, LAYOUT_EDITMEDIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_photo_item_layout, LAYOUT_EDITPHOTOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_video_item_layout, LAYOUT_EDITVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_dialog_container, LAYOUT_FINGERPRINTDIALOGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_another_man, LAYOUT_FRAGMENTANOTHERMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile, LAYOUT_FRAGMENTCHANGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_location, LAYOUT_FRAGMENTCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_congratulation, LAYOUT_FRAGMENTCONGRATULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_photo_manager, LAYOUT_FRAGMENTEDITPROFILEPHOTOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_preview, LAYOUT_FRAGMENTEDITPROFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_show_photo, LAYOUT_FRAGMENTEDITPROFILESHOWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification, LAYOUT_FRAGMENTEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_code, LAYOUT_FRAGMENTFORGOTPASSWORDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_image_view, LAYOUT_FRAGMENTFULLIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_view, LAYOUT_FRAGMENTGALLERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_men_grid, LAYOUT_FRAGMENTMENGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_men_grid_filter, LAYOUT_FRAGMENTMENGRIDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_men_search, LAYOUT_FRAGMENTMENSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_men_swipe, LAYOUT_FRAGMENTMENSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_user, LAYOUT_FRAGMENTREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_location, LAYOUT_FRAGMENTSHOWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_detail, LAYOUT_FRAGMENTSIGNUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_registration, LAYOUT_FRAGMENTSIGNUPREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_filter, LAYOUT_FRAGMENTSIMPLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_text_editor, LAYOUT_FRAGMENTSIMPLETEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings, LAYOUT_FRAGMENTSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings_change_email, LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings_change_password, LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings_change_username, LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings_notification, LAYOUT_FRAGMENTSYSTEMSETTINGSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings_pin_lock, LAYOUT_FRAGMENTSYSTEMSETTINGSPINLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade, LAYOUT_FRAGMENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_profile, LAYOUT_FRAGMENTUPGRADEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hidden_mature_content_layout, LAYOUT_HIDDENMATURECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hidden_photo_layout, LAYOUT_HIDDENPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_url_preview, LAYOUT_INCLUDEURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.information_item_layout, LAYOUT_INFORMATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_view, LAYOUT_ITEMGALLERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gdpr_dialog, LAYOUT_ITEMGDPRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_menu_icon, LAYOUT_ITEMLAYOUTMENUICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_photo_confirmation_layout, LAYOUT_LOCKPHOTOCONFIRMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locked_media_info_layout, LAYOUT_LOCKEDMEDIAINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment_profile, LAYOUT_MYFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_x_ad_dialog_layout, LAYOUT_OPENXADDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_another_man_item, LAYOUT_PHOTOANOTHERMANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_item_layout, LAYOUT_PHOTOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_locked_layout, LAYOUT_PHOTOLOCKEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photos_pending_approval_layout, LAYOUT_PHOTOSPENDINGAPPROVALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_bottom, LAYOUT_PROFILEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_top, LAYOUT_PROFILETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_values_item_layout, LAYOUT_PROFILEVALUESITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_video_item_layout, LAYOUT_PROFILEVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relock_guy_item_layout, LAYOUT_RELOCKGUYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_user_layout, LAYOUT_REPORTUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_another_man_layout, LAYOUT_TOOLBARANOTHERMANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_change_profile, LAYOUT_TOOLBARCHANGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_profile_layout, LAYOUT_TOOLBARPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_media_layout, LAYOUT_UNLOCKMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_photo_confirmation_layout, LAYOUT_UNLOCKPHOTOCONFIRMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_requset_sent_layout, LAYOUT_UNLOCKREQUSETSENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_dlg_multi_picker, LAYOUT_VHDLGMULTIPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_edit_profile_item_data, LAYOUT_VHEDITPROFILEITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_edit_profile_item_photo_manager, LAYOUT_VHEDITPROFILEITEMPHOTOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_edit_profile_item_vip, LAYOUT_VHEDITPROFILEITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_gallery_item, LAYOUT_VHGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_gallery_private_item, LAYOUT_VHGALLERYPRIVATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_inbox_filter, LAYOUT_VHINBOXFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_inbox_item, LAYOUT_VHINBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_list_blocked_item, LAYOUT_VHLISTBLOCKEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_list_buddy_item, LAYOUT_VHLISTBUDDYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_list_track_item, LAYOUT_VHLISTTRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_list_unlock_item, LAYOUT_VHLISTUNLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_match_item, LAYOUT_VHMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_men, LAYOUT_VHMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_men_filter_checkbox, LAYOUT_VHMENFILTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_men_filter_picker, LAYOUT_VHMENFILTERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_men_search, LAYOUT_VHMENSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_image_posted, LAYOUT_VHMESSAGEIMAGEPOSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_image_received, LAYOUT_VHMESSAGEIMAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_location_posted, LAYOUT_VHMESSAGELOCATIONPOSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_location_received, LAYOUT_VHMESSAGELOCATIONRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_roadblock, LAYOUT_VHMESSAGEROADBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_text_posted, LAYOUT_VHMESSAGETEXTPOSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_text_received, LAYOUT_VHMESSAGETEXTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_url_preview_posted, LAYOUT_VHMESSAGEURLPREVIEWPOSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_url_preview_received, LAYOUT_VHMESSAGEURLPREVIEWRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_winks_posted, LAYOUT_VHMESSAGEWINKSPOSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_message_winks_received, LAYOUT_VHMESSAGEWINKSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_notification_item, LAYOUT_VHNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_system_settings_data, LAYOUT_VHSYSTEMSETTINGSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_system_settings_switch, LAYOUT_VHSYSTEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_system_settings_toggle, LAYOUT_VHSYSTEMSETTINGSTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_system_settings_verify_email, LAYOUT_VHSYSTEMSETTINGSVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_system_settings_vip, LAYOUT_VHSYSTEMSETTINGSVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_hot_key_item_layout, LAYOUT_VIDEOHOTKEYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videos_cannot_be_public_layout, LAYOUT_VIDEOSCANNOTBEPUBLICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_profile_photo_manager_item, LAYOUT_VIEWEDITPROFILEPHOTOMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_grid_list, LAYOUT_VIEWPROFILEGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_photo_grid, LAYOUT_VIEWPROFILEPHOTOGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_photo_row, LAYOUT_VIEWPROFILEPHOTOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_user_image, LAYOUT_VIEWPROFILEUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_registration_edit_text, LAYOUT_VIEWREGISTRATIONEDITTEXT);
    // This is the last of the 150 entries. A layout added here also needs a LAYOUT_ constant, a
    // case in getDataBinder and a tag in InnerLayoutIdLookup; without a case its local id matches
    // nothing in the switch and the call falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winked_layout, LAYOUT_WINKEDLAYOUT);
  }

  /**
   * Builds a new two-element list on each call, sized 2 for the two adds. The data binding library
   * consults these mappers for layouts and variable ids outside this class's tables, which is why
   * getDataBinder returns null rather than throwing for an unknown layout.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper comes from the androidx data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper declared in the videochat subpackage; any layouts it knows are resolved
    // there, not by the switch in this class.
    result.add(new com.jalrenix.manhuntgaychat.videochat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for one inflated root view and builds a new binding on every call. The
   * resource id is first turned into a local id; 0 means the layout is not in the table and null
   * is returned. Otherwise the view's tag must be non-null and exactly equal to the case's
   * expected string, or the method throws. Example: R.layout.fragment_chat gives 40, and a view
   * tagged "layout/fragment_chat_0" yields new FragmentChatBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any resource id that was not put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids reach the tag check; for 0 the method goes straight to the null return at
    // the end.
    if(localizedLayoutId > 0) {
      // Only the passed view's tag is read. Every expected value has the form layout/<name>_0.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException, so it never reaches a case's
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value from 1 to 150 has exactly one branch, and every branch either returns a new
      // binding or throws. Control can leave the switch only for a value with no case, which the
      // lookup table never produces.
      switch(localizedLayoutId) {
        // Local id 1, the lowest, is reached only for R.layout.ab_chat. A view tagged
        // "layout/ab_chat_1" fails the exact equals and throws, with its tag echoed in the
        // message.
        case  LAYOUT_ABCHAT: {
          if ("layout/ab_chat_0".equals(tag)) {
            return new AbChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_chat is invalid. Received: " + tag);
        }
        // Id 2. Matching is exact, so a view inflated from fragment_edit_profile but passed with
        // R.layout.ab_edit_profile reaches the IllegalArgumentException.
        case  LAYOUT_ABEDITPROFILE: {
          if ("layout/ab_edit_profile_0".equals(tag)) {
            return new AbEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_edit_profile is invalid. Received: " + tag);
        }
        // Id 3 is for ab_full_image_view. fragment_full_image_view (id 50) has its own case, and
        // the two tags differ in prefix, so neither branch accepts the other's view.
        case  LAYOUT_ABFULLIMAGEVIEW: {
          if ("layout/ab_full_image_view_0".equals(tag)) {
            return new AbFullImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_full_image_view is invalid. Received: " + tag);
        }
        // Id 4 is for ab_inbox. If the tag is not a String, for example an Integer, equals returns
        // false and the exception message shows its toString form.
        case  LAYOUT_ABINBOX: {
          if ("layout/ab_inbox_0".equals(tag)) {
            return new AbInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_inbox is invalid. Received: " + tag);
        }
        // Id 5 is for ab_list. The AbListBindingImpl is built fresh with the given component, and
        // nothing is cached between calls.
        case  LAYOUT_ABLIST: {
          if ("layout/ab_list_0".equals(tag)) {
            return new AbListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_list is invalid. Received: " + tag);
        }
        // Id 6 is for ab_match. vh_match_item (120) is a separate layout, and its tag never
        // satisfies this comparison.
        case  LAYOUT_ABMATCH: {
          if ("layout/ab_match_0".equals(tag)) {
            return new AbMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_match is invalid. Received: " + tag);
        }
        // Id 7 is for ab_men. The test is equals on the whole string, not startsWith, so
        // "layout/ab_men_0_extra" would still be rejected.
        case  LAYOUT_ABMEN: {
          if ("layout/ab_men_0".equals(tag)) {
            return new AbMenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_men is invalid. Received: " + tag);
        }
        // Id 8 is for ab_notifications. fragment_notifications (60) and vh_notification_item (136)
        // each need their own tag.
        case  LAYOUT_ABNOTIFICATIONS: {
          if ("layout/ab_notifications_0".equals(tag)) {
            return new AbNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_notifications is invalid. Received: " + tag);
        }
        // Id 9 is for ab_profile. Tags of other profile layouts, such as
        // "layout/ab_edit_profile_0", fail here even though they contain "profile".
        case  LAYOUT_ABPROFILE: {
          if ("layout/ab_profile_0".equals(tag)) {
            return new AbProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_profile is invalid. Received: " + tag);
        }
        // Id 10 is for ab_simple. A view tagged "layout/ab_simple_loading_0" but passed with
        // R.layout.ab_simple throws, because the shorter tag is not a prefix match.
        case  LAYOUT_ABSIMPLE: {
          if ("layout/ab_simple_0".equals(tag)) {
            return new AbSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_simple is invalid. Received: " + tag);
        }
        // Id 11 is for ab_simple_loading. Only the exact tag yields AbSimpleLoadingBindingImpl;
        // the ab_simple tag of id 10 is rejected.
        case  LAYOUT_ABSIMPLELOADING: {
          if ("layout/ab_simple_loading_0".equals(tag)) {
            return new AbSimpleLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_simple_loading is invalid. Received: " + tag);
        }
        // Id 12 is for ab_simple_logo, the third of the ab_simple layouts, each with a distinct
        // tag and case.
        case  LAYOUT_ABSIMPLELOGO: {
          if ("layout/ab_simple_logo_0".equals(tag)) {
            return new AbSimpleLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_simple_logo is invalid. Received: " + tag);
        }
        // Id 13 is for ab_text_buttons. A mismatched tag produces an IllegalArgumentException
        // naming ab_text_buttons and the received value.
        case  LAYOUT_ABTEXTBUTTONS: {
          if ("layout/ab_text_buttons_0".equals(tag)) {
            return new AbTextButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_text_buttons is invalid. Received: " + tag);
        }
        // Id 14 is for ab_upgrade, the last ab_ layout. fragment_upgrade (75) uses a different tag
        // and case.
        case  LAYOUT_ABUPGRADE: {
          if ("layout/ab_upgrade_0".equals(tag)) {
            return new AbUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ab_upgrade is invalid. Received: " + tag);
        }
        // Id 15 is for activity_main. The caller must pass the view that carries the layout's tag,
        // since only the passed view is examined.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 16 is for activity_profile_gallery. The tag is compared as-is, with no trimming or
        // case folding.
        case  LAYOUT_ACTIVITYPROFILEGALLERY: {
          if ("layout/activity_profile_gallery_0".equals(tag)) {
            return new ActivityProfileGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_gallery is invalid. Received: " + tag);
        }
        // Id 17 is for add_guy_layout; the static block maps R.layout.add_guy_layout to 17.
        case  LAYOUT_ADDGUYLAYOUT: {
          if ("layout/add_guy_layout_0".equals(tag)) {
            return new AddGuyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_guy_layout is invalid. Received: " + tag);
        }
        // Id 18. Given R.layout.add_new_video_layout and the tag "layout/add_new_video_layout_0",
        // the result is a new AddNewVideoLayoutBindingImpl.
        case  LAYOUT_ADDNEWVIDEOLAYOUT: {
          if ("layout/add_new_video_layout_0".equals(tag)) {
            return new AddNewVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_new_video_layout is invalid. Received: " + tag);
        }
        // Id 19 is for block_user_layout. A wrong tag throws rather than falling back to some
        // default binding.
        case  LAYOUT_BLOCKUSERLAYOUT: {
          if ("layout/block_user_layout_0".equals(tag)) {
            return new BlockUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_user_layout is invalid. Received: " + tag);
        }
        // Id 20 is for buddy_has_added_layout. buddy_has_removed_layout is id 21, and swapping
        // their tags throws in either case.
        case  LAYOUT_BUDDYHASADDEDLAYOUT: {
          if ("layout/buddy_has_added_layout_0".equals(tag)) {
            return new BuddyHasAddedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buddy_has_added_layout is invalid. Received: " + tag);
        }
        // Id 21 is for buddy_has_removed_layout. Its check mirrors id 20's, using the removed tag.
        case  LAYOUT_BUDDYHASREMOVEDLAYOUT: {
          if ("layout/buddy_has_removed_layout_0".equals(tag)) {
            return new BuddyHasRemovedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buddy_has_removed_layout is invalid. Received: " + tag);
        }
        // Id 22 is for chips_list_layout. The exception thrown on a mismatch is unchecked, so
        // callers are not forced to catch it.
        case  LAYOUT_CHIPSLISTLAYOUT: {
          if ("layout/chips_list_layout_0".equals(tag)) {
            return new ChipsListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chips_list_layout is invalid. Received: " + tag);
        }
        // Id 23 is for delete_content_dialog, whose name has no _layout suffix; the literal here
        // is the only form accepted.
        case  LAYOUT_DELETECONTENTDIALOG: {
          if ("layout/delete_content_dialog_0".equals(tag)) {
            return new DeleteContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_content_dialog is invalid. Received: " + tag);
        }
        // Id 24 is for dialog_edging_layout, the first of the dialog_ layouts at ids 24 to 31.
        case  LAYOUT_DIALOGEDGINGLAYOUT: {
          if ("layout/dialog_edging_layout_0".equals(tag)) {
            return new DialogEdgingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edging_layout is invalid. Received: " + tag);
        }
        // Id 25 is for dialog_email_verification. fragment_email_verification (47) and
        // vh_system_settings_verify_email (140) are separate cases.
        case  LAYOUT_DIALOGEMAILVERIFICATION: {
          if ("layout/dialog_email_verification_0".equals(tag)) {
            return new DialogEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_verification is invalid. Received: " + tag);
        }
        // Id 26 is for dialog_multi_picker. vh_dlg_multi_picker (108) has a different tag and is
        // not accepted here.
        case  LAYOUT_DIALOGMULTIPICKER: {
          if ("layout/dialog_multi_picker_0".equals(tag)) {
            return new DialogMultiPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_picker is invalid. Received: " + tag);
        }
        // Id 27 is for dialog_num_picker. A "layout/dialog_num_range_picker_0" tag fails here
        // because equality, not containment, is tested.
        case  LAYOUT_DIALOGNUMPICKER: {
          if ("layout/dialog_num_picker_0".equals(tag)) {
            return new DialogNumPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_num_picker is invalid. Received: " + tag);
        }
        // Id 28 is for dialog_num_range_picker; the longer range-picker tag matches only in this
        // case.
        case  LAYOUT_DIALOGNUMRANGEPICKER: {
          if ("layout/dialog_num_range_picker_0".equals(tag)) {
            return new DialogNumRangePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_num_range_picker is invalid. Received: " + tag);
        }
        // Id 29 is for dialog_permission. A mismatched tag ends the call with an exception, and no
        // binding is returned.
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        // Id 30 is for dialog_pop_up_layout. On a mismatch the message names dialog_pop_up_layout
        // and the tag received.
        case  LAYOUT_DIALOGPOPUPLAYOUT: {
          if ("layout/dialog_pop_up_layout_0".equals(tag)) {
            return new DialogPopUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop_up_layout is invalid. Received: " + tag);
        }
        // Id 31 is for dialog_single_picker, the last of the dialog_ group. Its tag differs from
        // those of the pickers at ids 26 to 28.
        case  LAYOUT_DIALOGSINGLEPICKER: {
          if ("layout/dialog_single_picker_0".equals(tag)) {
            return new DialogSinglePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_picker is invalid. Received: " + tag);
        }
        // Id 32 is for edit_information_layout. information_item_layout (82) is distinct, and its
        // tag fails here.
        case  LAYOUT_EDITINFORMATIONLAYOUT: {
          if ("layout/edit_information_layout_0".equals(tag)) {
            return new EditInformationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_information_layout is invalid. Received: " + tag);
        }
        // Id 33 is for edit_media_fragment, whose name ends in _fragment instead of starting with
        // fragment_; the tag follows the resource name exactly.
        case  LAYOUT_EDITMEDIAFRAGMENT: {
          if ("layout/edit_media_fragment_0".equals(tag)) {
            return new EditMediaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_media_fragment is invalid. Received: " + tag);
        }
        // Id 34 is for edit_photo_item_layout. The shorter tag of photo_item_layout (92) is
        // rejected by this equals.
        case  LAYOUT_EDITPHOTOITEMLAYOUT: {
          if ("layout/edit_photo_item_layout_0".equals(tag)) {
            return new EditPhotoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_photo_item_layout is invalid. Received: " + tag);
        }
        // Id 35 is for edit_video_item_layout. profile_video_item_layout (99) is a separate case.
        case  LAYOUT_EDITVIDEOITEMLAYOUT: {
          if ("layout/edit_video_item_layout_0".equals(tag)) {
            return new EditVideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_video_item_layout is invalid. Received: " + tag);
        }
        // Id 36 is for fingerprint_dialog_container. The binding constructor receives the same
        // component passed to getDataBinder.
        case  LAYOUT_FINGERPRINTDIALOGCONTAINER: {
          if ("layout/fingerprint_dialog_container_0".equals(tag)) {
            return new FingerprintDialogContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_dialog_container is invalid. Received: " + tag);
        }
        // Id 37 is for fragment_about, the first of the fragment_ layouts at ids 37 to 78.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // Id 38 is for fragment_another_man. toolbar_another_man_layout (102) and
        // photo_another_man_item (91) each need their own tag.
        case  LAYOUT_FRAGMENTANOTHERMAN: {
          if ("layout/fragment_another_man_0".equals(tag)) {
            return new FragmentAnotherManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_another_man is invalid. Received: " + tag);
        }
        // Id 39 is for fragment_change_profile. toolbar_change_profile (103) is a different layout
        // with a different case.
        case  LAYOUT_FRAGMENTCHANGEPROFILE: {
          if ("layout/fragment_change_profile_0".equals(tag)) {
            return new FragmentChangeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile is invalid. Received: " + tag);
        }
        // Id 40: R.layout.fragment_chat looks up to 40, and the tag "layout/fragment_chat_0"
        // produces FragmentChatBindingImpl.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        // Id 41 is for fragment_choose_location. fragment_show_location (62) uses its own tag and
        // is rejected here.
        case  LAYOUT_FRAGMENTCHOOSELOCATION: {
          if ("layout/fragment_choose_location_0".equals(tag)) {
            return new FragmentChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_location is invalid. Received: " + tag);
        }
        // Id 42 is for fragment_congratulation. An untagged view never gets here, since it has
        // already thrown RuntimeException above the switch.
        case  LAYOUT_FRAGMENTCONGRATULATION: {
          if ("layout/fragment_congratulation_0".equals(tag)) {
            return new FragmentCongratulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_congratulation is invalid. Received: " + tag);
        }
        // Id 43 is for fragment_edit_profile, the first of four edit_profile fragments at ids 43
        // to 46, each compared exactly.
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // Id 44. The tag of id 43, "layout/fragment_edit_profile_0", is not equal to this longer
        // one and is rejected.
        case  LAYOUT_FRAGMENTEDITPROFILEPHOTOMANAGER: {
          if ("layout/fragment_edit_profile_photo_manager_0".equals(tag)) {
            return new FragmentEditProfilePhotoManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile_photo_manager is invalid. Received: " + tag);
        }
        // Id 45 is for fragment_edit_profile_preview. A mismatch throws IllegalArgumentException,
        // not the RuntimeException used for a missing tag.
        case  LAYOUT_FRAGMENTEDITPROFILEPREVIEW: {
          if ("layout/fragment_edit_profile_preview_0".equals(tag)) {
            return new FragmentEditProfilePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile_preview is invalid. Received: " + tag);
        }
        // Id 46 is for fragment_edit_profile_show_photo, the last of the edit_profile fragments.
        case  LAYOUT_FRAGMENTEDITPROFILESHOWPHOTO: {
          if ("layout/fragment_edit_profile_show_photo_0".equals(tag)) {
            return new FragmentEditProfileShowPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile_show_photo is invalid. Received: " + tag);
        }
        // Id 47 is for fragment_email_verification. The dialog with a similar name at id 25 has a
        // dialog_ tag that fails here.
        case  LAYOUT_FRAGMENTEMAILVERIFICATION: {
          if ("layout/fragment_email_verification_0".equals(tag)) {
            return new FragmentEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
        }
        // Id 48 is for fragment_forgot_password. Its stem is a prefix of id 49's tag, yet the two
        // never match each other.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // Id 49 is for fragment_forgot_password_code. Only the tag ending in _code_0 is accepted.
        case  LAYOUT_FRAGMENTFORGOTPASSWORDCODE: {
          if ("layout/fragment_forgot_password_code_0".equals(tag)) {
            return new FragmentForgotPasswordCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_code is invalid. Received: " + tag);
        }
        // Id 50 is for fragment_full_image_view. ab_full_image_view at id 3 is the other
        // full_image_view layout.
        case  LAYOUT_FRAGMENTFULLIMAGEVIEW: {
          if ("layout/fragment_full_image_view_0".equals(tag)) {
            return new FragmentFullImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_image_view is invalid. Received: " + tag);
        }
        // Id 51 is for fragment_gallery_view. item_gallery_view (83) and vh_gallery_item (112)
        // have their own cases.
        case  LAYOUT_FRAGMENTGALLERYVIEW: {
          if ("layout/fragment_gallery_view_0".equals(tag)) {
            return new FragmentGalleryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_view is invalid. Received: " + tag);
        }
        // Id 52 is for fragment_inbox. vh_inbox_filter (114) and vh_inbox_item (115) are matched
        // elsewhere.
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new FragmentInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        // Id 53 is for fragment_list. The vh_list_ layouts at ids 116 to 119 are each resolved
        // separately.
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        // Id 54 is for fragment_login. getLayoutId maps the same tag back to
        // R.layout.fragment_login.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Id 55 is for fragment_main_menu. A mismatched tag aborts the whole call, and no partial
        // binding is returned.
        case  LAYOUT_FRAGMENTMAINMENU: {
          if ("layout/fragment_main_menu_0".equals(tag)) {
            return new FragmentMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        }
        // Id 56 is for fragment_men_grid. The tag of id 57 starts with the same stem but is
        // rejected here.
        case  LAYOUT_FRAGMENTMENGRID: {
          if ("layout/fragment_men_grid_0".equals(tag)) {
            return new FragmentMenGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_grid is invalid. Received: " + tag);
        }
        // Id 57 is for fragment_men_grid_filter. fragment_simple_filter (65) is separate, with its
        // own tag.
        case  LAYOUT_FRAGMENTMENGRIDFILTER: {
          if ("layout/fragment_men_grid_filter_0".equals(tag)) {
            return new FragmentMenGridFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_grid_filter is invalid. Received: " + tag);
        }
        // Id 58 is for fragment_men_search. vh_men_search (124) has a vh_ tag that fails here.
        case  LAYOUT_FRAGMENTMENSEARCH: {
          if ("layout/fragment_men_search_0".equals(tag)) {
            return new FragmentMenSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_search is invalid. Received: " + tag);
        }
        // Id 59 is for fragment_men_swipe, the last of the fragment_men_ layouts at ids 56 to 59.
        case  LAYOUT_FRAGMENTMENSWIPE: {
          if ("layout/fragment_men_swipe_0".equals(tag)) {
            return new FragmentMenSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_swipe is invalid. Received: " + tag);
        }
        // Id 60 is for fragment_notifications. A tag from fragment_system_settings_notification
        // (73) is not equal and throws here.
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        // Id 61 is for fragment_report_user. report_user_layout at 101 has a tag without the
        // fragment_ prefix.
        case  LAYOUT_FRAGMENTREPORTUSER: {
          if ("layout/fragment_report_user_0".equals(tag)) {
            return new FragmentReportUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_user is invalid. Received: " + tag);
        }
        // Id 62 is for fragment_show_location. A view built from fragment_choose_location (41) but
        // passed with this id throws.
        case  LAYOUT_FRAGMENTSHOWLOCATION: {
          if ("layout/fragment_show_location_0".equals(tag)) {
            return new FragmentShowLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_location is invalid. Received: " + tag);
        }
        // Id 63 is for fragment_sign_up_detail. Id 64 is the other sign_up fragment, with a
        // distinct tag.
        case  LAYOUT_FRAGMENTSIGNUPDETAIL: {
          if ("layout/fragment_sign_up_detail_0".equals(tag)) {
            return new FragmentSignUpDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_detail is invalid. Received: " + tag);
        }
        // Id 64 is for fragment_sign_up_registration. view_registration_edit_text (149) is matched
        // in its own case.
        case  LAYOUT_FRAGMENTSIGNUPREGISTRATION: {
          if ("layout/fragment_sign_up_registration_0".equals(tag)) {
            return new FragmentSignUpRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_registration is invalid. Received: " + tag);
        }
        // Id 65 is for fragment_simple_filter; the static block maps
        // R.layout.fragment_simple_filter to 65.
        case  LAYOUT_FRAGMENTSIMPLEFILTER: {
          if ("layout/fragment_simple_filter_0".equals(tag)) {
            return new FragmentSimpleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_filter is invalid. Received: " + tag);
        }
        // Id 66 is for fragment_simple_text_editor. The constructor receives the view exactly as
        // it was passed in.
        case  LAYOUT_FRAGMENTSIMPLETEXTEDITOR: {
          if ("layout/fragment_simple_text_editor_0".equals(tag)) {
            return new FragmentSimpleTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_text_editor is invalid. Received: " + tag);
        }
        // Id 67 is for fragment_splash. This is the only place in the class where
        // FragmentSplashBindingImpl is created.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // Id 68 is for fragment_start. The short tag "layout/fragment_start_0" must match in full.
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        // Id 69 is for fragment_system_settings. Five longer-named variants follow at ids 70 to
        // 74, and each of their tags fails this equals.
        case  LAYOUT_FRAGMENTSYSTEMSETTINGS: {
          if ("layout/fragment_system_settings_0".equals(tag)) {
            return new FragmentSystemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings is invalid. Received: " + tag);
        }
        // Id 70 is the change_email variant of fragment_system_settings; the plain settings tag of
        // id 69 is rejected here.
        case  LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEEMAIL: {
          if ("layout/fragment_system_settings_change_email_0".equals(tag)) {
            return new FragmentSystemSettingsChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings_change_email is invalid. Received: " + tag);
        }
        // Id 71 is the change_password variant. A tag belonging to id 70 or 72 is rejected here.
        case  LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEPASSWORD: {
          if ("layout/fragment_system_settings_change_password_0".equals(tag)) {
            return new FragmentSystemSettingsChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings_change_password is invalid. Received: " + tag);
        }
        // Id 72 is the change_username variant of the system settings fragments.
        case  LAYOUT_FRAGMENTSYSTEMSETTINGSCHANGEUSERNAME: {
          if ("layout/fragment_system_settings_change_username_0".equals(tag)) {
            return new FragmentSystemSettingsChangeUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings_change_username is invalid. Received: " + tag);
        }
        // Id 73 is the notification variant, which is separate from fragment_notifications at id
        // 60.
        case  LAYOUT_FRAGMENTSYSTEMSETTINGSNOTIFICATION: {
          if ("layout/fragment_system_settings_notification_0".equals(tag)) {
            return new FragmentSystemSettingsNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings_notification is invalid. Received: " + tag);
        }
        // Id 74 is the pin_lock variant, the last of the fragment_system_settings group.
        case  LAYOUT_FRAGMENTSYSTEMSETTINGSPINLOCK: {
          if ("layout/fragment_system_settings_pin_lock_0".equals(tag)) {
            return new FragmentSystemSettingsPinLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings_pin_lock is invalid. Received: " + tag);
        }
        // Id 75 is for fragment_upgrade. The longer tag of fragment_upgrade_profile (76) does not
        // match here.
        case  LAYOUT_FRAGMENTUPGRADE: {
          if ("layout/fragment_upgrade_0".equals(tag)) {
            return new FragmentUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
        }
        // Id 76 is for fragment_upgrade_profile. It returns FragmentUpgradeProfileBindingImpl only
        // for its exact tag.
        case  LAYOUT_FRAGMENTUPGRADEPROFILE: {
          if ("layout/fragment_upgrade_profile_0".equals(tag)) {
            return new FragmentUpgradeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_profile is invalid. Received: " + tag);
        }
        // Id 77 is for fragment_user_profile. my_fragment_profile (89) and profile_fragment (96)
        // are distinct layouts with their own tags.
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        // Id 78 is for fragment_web, the last fragment_ layout.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Id 79 is for hidden_mature_content_layout. hidden_photo_layout (80) is the other hidden_
        // layout.
        case  LAYOUT_HIDDENMATURECONTENTLAYOUT: {
          if ("layout/hidden_mature_content_layout_0".equals(tag)) {
            return new HiddenMatureContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hidden_mature_content_layout is invalid. Received: " + tag);
        }
        // Id 80 is for hidden_photo_layout. On a mismatch the message names hidden_photo_layout.
        case  LAYOUT_HIDDENPHOTOLAYOUT: {
          if ("layout/hidden_photo_layout_0".equals(tag)) {
            return new HiddenPhotoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hidden_photo_layout is invalid. Received: " + tag);
        }
        // Id 81 is for include_url_preview. The vh_message_url_preview layouts at 132 and 133 are
        // resolved separately.
        case  LAYOUT_INCLUDEURLPREVIEW: {
          if ("layout/include_url_preview_0".equals(tag)) {
            return new IncludeUrlPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_url_preview is invalid. Received: " + tag);
        }
        // Id 82 is for information_item_layout. edit_information_layout is id 32 and has a
        // different tag.
        case  LAYOUT_INFORMATIONITEMLAYOUT: {
          if ("layout/information_item_layout_0".equals(tag)) {
            return new InformationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_item_layout is invalid. Received: " + tag);
        }
        // Id 83 is for item_gallery_view, the first of the item_ layouts at ids 83 to 86.
        case  LAYOUT_ITEMGALLERYVIEW: {
          if ("layout/item_gallery_view_0".equals(tag)) {
            return new ItemGalleryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_view is invalid. Received: " + tag);
        }
        // Id 84 is for item_gdpr_dialog. Despite "dialog" in its name it sits in the item_ group,
        // and only this tag matches.
        case  LAYOUT_ITEMGDPRDIALOG: {
          if ("layout/item_gdpr_dialog_0".equals(tag)) {
            return new ItemGdprDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gdpr_dialog is invalid. Received: " + tag);
        }
        // Id 85 is for item_layout_menu_icon. Its tag starts with item_ even though "layout"
        // appears inside the name.
        case  LAYOUT_ITEMLAYOUTMENUICON: {
          if ("layout/item_layout_menu_icon_0".equals(tag)) {
            return new ItemLayoutMenuIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_menu_icon is invalid. Received: " + tag);
        }
        // Id 86 is for item_purchase, the last of the item_ layouts.
        case  LAYOUT_ITEMPURCHASE: {
          if ("layout/item_purchase_0".equals(tag)) {
            return new ItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
        }
        // Id 87 is for lock_photo_confirmation_layout. The tag of unlock_photo_confirmation_layout
        // (106) contains this text but is not equal to it, so it fails here.
        case  LAYOUT_LOCKPHOTOCONFIRMATIONLAYOUT: {
          if ("layout/lock_photo_confirmation_layout_0".equals(tag)) {
            return new LockPhotoConfirmationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_photo_confirmation_layout is invalid. Received: " + tag);
        }
        // Id 88 is for locked_media_info_layout. unlock_media_layout (105) is separate.
        case  LAYOUT_LOCKEDMEDIAINFOLAYOUT: {
          if ("layout/locked_media_info_layout_0".equals(tag)) {
            return new LockedMediaInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locked_media_info_layout is invalid. Received: " + tag);
        }
        // Id 89 is for my_fragment_profile. The my_ prefix is part of the tag and must be present.
        case  LAYOUT_MYFRAGMENTPROFILE: {
          if ("layout/my_fragment_profile_0".equals(tag)) {
            return new MyFragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_fragment_profile is invalid. Received: " + tag);
        }
        // Id 90 is for open_x_ad_dialog_layout. The tag keeps the same underscores as the resource
        // name.
        case  LAYOUT_OPENXADDIALOGLAYOUT: {
          if ("layout/open_x_ad_dialog_layout_0".equals(tag)) {
            return new OpenXAdDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_x_ad_dialog_layout is invalid. Received: " + tag);
        }
        // Id 91 is for photo_another_man_item. fragment_another_man (38) has its own case.
        case  LAYOUT_PHOTOANOTHERMANITEM: {
          if ("layout/photo_another_man_item_0".equals(tag)) {
            return new PhotoAnotherManItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_another_man_item is invalid. Received: " + tag);
        }
        // Id 92 is for photo_item_layout. The tag of edit_photo_item_layout (34) contains this
        // text but fails equality here.
        case  LAYOUT_PHOTOITEMLAYOUT: {
          if ("layout/photo_item_layout_0".equals(tag)) {
            return new PhotoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_item_layout is invalid. Received: " + tag);
        }
        // Id 93 is for photo_locked_layout. locked_media_info_layout (88) is a different layout.
        case  LAYOUT_PHOTOLOCKEDLAYOUT: {
          if ("layout/photo_locked_layout_0".equals(tag)) {
            return new PhotoLockedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_locked_layout is invalid. Received: " + tag);
        }
        // Id 94 is for photos_pending_approval_layout, with plural "photos" in both the resource
        // name and the tag.
        case  LAYOUT_PHOTOSPENDINGAPPROVALLAYOUT: {
          if ("layout/photos_pending_approval_layout_0".equals(tag)) {
            return new PhotosPendingApprovalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photos_pending_approval_layout is invalid. Received: " + tag);
        }
        // Id 95 is for profile_bottom. profile_top is id 97.
        case  LAYOUT_PROFILEBOTTOM: {
          if ("layout/profile_bottom_0".equals(tag)) {
            return new ProfileBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_bottom is invalid. Received: " + tag);
        }
        // Id 96 is for profile_fragment, which reverses the word order of the fragment_ names; its
        // tag follows that order.
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        // Id 97 is for profile_top. Its tag fails for profile_bottom and the reverse.
        case  LAYOUT_PROFILETOP: {
          if ("layout/profile_top_0".equals(tag)) {
            return new ProfileTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_top is invalid. Received: " + tag);
        }
        // Id 98 is for profile_values_item_layout.
        case  LAYOUT_PROFILEVALUESITEMLAYOUT: {
          if ("layout/profile_values_item_layout_0".equals(tag)) {
            return new ProfileValuesItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_values_item_layout is invalid. Received: " + tag);
        }
        // Id 99 is for profile_video_item_layout. edit_video_item_layout (35) is separate.
        case  LAYOUT_PROFILEVIDEOITEMLAYOUT: {
          if ("layout/profile_video_item_layout_0".equals(tag)) {
            return new ProfileVideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_video_item_layout is invalid. Received: " + tag);
        }
        // Id 100 is for relock_guy_item_layout, the first three-digit local id; ids stay dense up
        // to 150.
        case  LAYOUT_RELOCKGUYITEMLAYOUT: {
          if ("layout/relock_guy_item_layout_0".equals(tag)) {
            return new RelockGuyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relock_guy_item_layout is invalid. Received: " + tag);
        }
        // Id 101 is for report_user_layout. fragment_report_user (61) has its own tag.
        case  LAYOUT_REPORTUSERLAYOUT: {
          if ("layout/report_user_layout_0".equals(tag)) {
            return new ReportUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_user_layout is invalid. Received: " + tag);
        }
        // Id 102 is for toolbar_another_man_layout, the first of three toolbar_ layouts at ids 102
        // to 104.
        case  LAYOUT_TOOLBARANOTHERMANLAYOUT: {
          if ("layout/toolbar_another_man_layout_0".equals(tag)) {
            return new ToolbarAnotherManLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_another_man_layout is invalid. Received: " + tag);
        }
        // Id 103 is for toolbar_change_profile, whose tag has no _layout suffix.
        case  LAYOUT_TOOLBARCHANGEPROFILE: {
          if ("layout/toolbar_change_profile_0".equals(tag)) {
            return new ToolbarChangeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_change_profile is invalid. Received: " + tag);
        }
        // Id 104 is for toolbar_profile_layout, the last toolbar_ layout.
        case  LAYOUT_TOOLBARPROFILELAYOUT: {
          if ("layout/toolbar_profile_layout_0".equals(tag)) {
            return new ToolbarProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_profile_layout is invalid. Received: " + tag);
        }
        // Id 105 is for unlock_media_layout, the first of the unlock_ layouts at ids 105 to 107.
        case  LAYOUT_UNLOCKMEDIALAYOUT: {
          if ("layout/unlock_media_layout_0".equals(tag)) {
            return new UnlockMediaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_media_layout is invalid. Received: " + tag);
        }
        // Id 106 is for unlock_photo_confirmation_layout. The tag of
        // lock_photo_confirmation_layout (87) fails here.
        case  LAYOUT_UNLOCKPHOTOCONFIRMATIONLAYOUT: {
          if ("layout/unlock_photo_confirmation_layout_0".equals(tag)) {
            return new UnlockPhotoConfirmationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_photo_confirmation_layout is invalid. Received: " + tag);
        }
        // Id 107 is for unlock_requset_sent_layout. The tag literal and the resource name must
        // stay letter-for-letter identical.
        case  LAYOUT_UNLOCKREQUSETSENTLAYOUT: {
          if ("layout/unlock_requset_sent_layout_0".equals(tag)) {
            return new UnlockRequsetSentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_requset_sent_layout is invalid. Received: " + tag);
        }
        // Id 108 is for vh_dlg_multi_picker, the first of the vh_ layouts at ids 108 to 141.
        case  LAYOUT_VHDLGMULTIPICKER: {
          if ("layout/vh_dlg_multi_picker_0".equals(tag)) {
            return new VhDlgMultiPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_dlg_multi_picker is invalid. Received: " + tag);
        }
        // Id 109 is for vh_edit_profile_item_data, the first of three vh_edit_profile_item_
        // layouts.
        case  LAYOUT_VHEDITPROFILEITEMDATA: {
          if ("layout/vh_edit_profile_item_data_0".equals(tag)) {
            return new VhEditProfileItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_edit_profile_item_data is invalid. Received: " + tag);
        }
        // Id 110. view_edit_profile_photo_manager_item (144) and
        // fragment_edit_profile_photo_manager (44) have their own tags.
        case  LAYOUT_VHEDITPROFILEITEMPHOTOMANAGER: {
          if ("layout/vh_edit_profile_item_photo_manager_0".equals(tag)) {
            return new VhEditProfileItemPhotoManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_edit_profile_item_photo_manager is invalid. Received: " + tag);
        }
        // Id 111 is for vh_edit_profile_item_vip. vh_system_settings_vip (141) is matched
        // separately.
        case  LAYOUT_VHEDITPROFILEITEMVIP: {
          if ("layout/vh_edit_profile_item_vip_0".equals(tag)) {
            return new VhEditProfileItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_edit_profile_item_vip is invalid. Received: " + tag);
        }
        // Id 112 is for vh_gallery_item. The tag of vh_gallery_private_item at 113 fails this
        // equals.
        case  LAYOUT_VHGALLERYITEM: {
          if ("layout/vh_gallery_item_0".equals(tag)) {
            return new VhGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_gallery_item is invalid. Received: " + tag);
        }
        // Id 113 is for vh_gallery_private_item. Only the tag containing "private" is accepted.
        case  LAYOUT_VHGALLERYPRIVATEITEM: {
          if ("layout/vh_gallery_private_item_0".equals(tag)) {
            return new VhGalleryPrivateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_gallery_private_item is invalid. Received: " + tag);
        }
        // Id 114 is for vh_inbox_filter. vh_inbox_item at 115 has a different tag.
        case  LAYOUT_VHINBOXFILTER: {
          if ("layout/vh_inbox_filter_0".equals(tag)) {
            return new VhInboxFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_inbox_filter is invalid. Received: " + tag);
        }
        // Id 115 is for vh_inbox_item. fragment_inbox (52) is resolved in its own case.
        case  LAYOUT_VHINBOXITEM: {
          if ("layout/vh_inbox_item_0".equals(tag)) {
            return new VhInboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_inbox_item is invalid. Received: " + tag);
        }
        // Id 116 is for vh_list_blocked_item, the first of four vh_list_ layouts at ids 116 to
        // 119.
        case  LAYOUT_VHLISTBLOCKEDITEM: {
          if ("layout/vh_list_blocked_item_0".equals(tag)) {
            return new VhListBlockedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_list_blocked_item is invalid. Received: " + tag);
        }
        // Id 117 is for vh_list_buddy_item. The buddy_has_ layouts at 20 and 21 are unrelated
        // cases.
        case  LAYOUT_VHLISTBUDDYITEM: {
          if ("layout/vh_list_buddy_item_0".equals(tag)) {
            return new VhListBuddyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_list_buddy_item is invalid. Received: " + tag);
        }
        // Id 118 is for vh_list_track_item.
        case  LAYOUT_VHLISTTRACKITEM: {
          if ("layout/vh_list_track_item_0".equals(tag)) {
            return new VhListTrackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_list_track_item is invalid. Received: " + tag);
        }
        // Id 119 is for vh_list_unlock_item, the last vh_list_ layout.
        case  LAYOUT_VHLISTUNLOCKITEM: {
          if ("layout/vh_list_unlock_item_0".equals(tag)) {
            return new VhListUnlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_list_unlock_item is invalid. Received: " + tag);
        }
        // Id 120 is for vh_match_item. ab_match (6) is the other match layout.
        case  LAYOUT_VHMATCHITEM: {
          if ("layout/vh_match_item_0".equals(tag)) {
            return new VhMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_match_item is invalid. Received: " + tag);
        }
        // Id 121 is for vh_men, the shortest vh_ tag. The vh_men_ layouts at ids 122 to 124 start
        // with the same text but fail here.
        case  LAYOUT_VHMEN: {
          if ("layout/vh_men_0".equals(tag)) {
            return new VhMenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_men is invalid. Received: " + tag);
        }
        // Id 122 is for vh_men_filter_checkbox. The picker at 123 shares the vh_men_filter_ stem
        // but not the tag.
        case  LAYOUT_VHMENFILTERCHECKBOX: {
          if ("layout/vh_men_filter_checkbox_0".equals(tag)) {
            return new VhMenFilterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_men_filter_checkbox is invalid. Received: " + tag);
        }
        // Id 123 is for vh_men_filter_picker.
        case  LAYOUT_VHMENFILTERPICKER: {
          if ("layout/vh_men_filter_picker_0".equals(tag)) {
            return new VhMenFilterPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_men_filter_picker is invalid. Received: " + tag);
        }
        // Id 124 is for vh_men_search. fragment_men_search (58) is separate.
        case  LAYOUT_VHMENSEARCH: {
          if ("layout/vh_men_search_0".equals(tag)) {
            return new VhMenSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_men_search is invalid. Received: " + tag);
        }
        // Id 125 is for vh_message_image_posted, the first of eleven vh_message_ layouts at ids
        // 125 to 135; most come in posted/received pairs with distinct tags.
        case  LAYOUT_VHMESSAGEIMAGEPOSTED: {
          if ("layout/vh_message_image_posted_0".equals(tag)) {
            return new VhMessageImagePostedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_image_posted is invalid. Received: " + tag);
        }
        // Id 126 is the received counterpart of id 125. A posted tag throws here.
        case  LAYOUT_VHMESSAGEIMAGERECEIVED: {
          if ("layout/vh_message_image_received_0".equals(tag)) {
            return new VhMessageImageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_image_received is invalid. Received: " + tag);
        }
        // Id 127 is for vh_message_location_posted.
        case  LAYOUT_VHMESSAGELOCATIONPOSTED: {
          if ("layout/vh_message_location_posted_0".equals(tag)) {
            return new VhMessageLocationPostedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_location_posted is invalid. Received: " + tag);
        }
        // Id 128 is for vh_message_location_received. The tag of 127 differs only in its last word
        // and is still rejected.
        case  LAYOUT_VHMESSAGELOCATIONRECEIVED: {
          if ("layout/vh_message_location_received_0".equals(tag)) {
            return new VhMessageLocationReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_location_received is invalid. Received: " + tag);
        }
        // Id 129 is for vh_message_roadblock, the one vh_message_ layout here without a
        // posted/received pair.
        case  LAYOUT_VHMESSAGEROADBLOCK: {
          if ("layout/vh_message_roadblock_0".equals(tag)) {
            return new VhMessageRoadblockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_roadblock is invalid. Received: " + tag);
        }
        // Id 130 is for vh_message_text_posted.
        case  LAYOUT_VHMESSAGETEXTPOSTED: {
          if ("layout/vh_message_text_posted_0".equals(tag)) {
            return new VhMessageTextPostedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_text_posted is invalid. Received: " + tag);
        }
        // Id 131 is for vh_message_text_received.
        case  LAYOUT_VHMESSAGETEXTRECEIVED: {
          if ("layout/vh_message_text_received_0".equals(tag)) {
            return new VhMessageTextReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_text_received is invalid. Received: " + tag);
        }
        // Id 132 is for vh_message_url_preview_posted. include_url_preview (81) has its own case.
        case  LAYOUT_VHMESSAGEURLPREVIEWPOSTED: {
          if ("layout/vh_message_url_preview_posted_0".equals(tag)) {
            return new VhMessageUrlPreviewPostedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_url_preview_posted is invalid. Received: " + tag);
        }
        // Id 133 is for vh_message_url_preview_received.
        case  LAYOUT_VHMESSAGEURLPREVIEWRECEIVED: {
          if ("layout/vh_message_url_preview_received_0".equals(tag)) {
            return new VhMessageUrlPreviewReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_url_preview_received is invalid. Received: " + tag);
        }
        // Id 134 is for vh_message_winks_posted. winked_layout (150) is a different layout.
        case  LAYOUT_VHMESSAGEWINKSPOSTED: {
          if ("layout/vh_message_winks_posted_0".equals(tag)) {
            return new VhMessageWinksPostedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_winks_posted is invalid. Received: " + tag);
        }
        // Id 135 is for vh_message_winks_received, the last vh_message_ layout.
        case  LAYOUT_VHMESSAGEWINKSRECEIVED: {
          if ("layout/vh_message_winks_received_0".equals(tag)) {
            return new VhMessageWinksReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_message_winks_received is invalid. Received: " + tag);
        }
        // Id 136 is for vh_notification_item. The singular "notification" is part of the exact
        // tag.
        case  LAYOUT_VHNOTIFICATIONITEM: {
          if ("layout/vh_notification_item_0".equals(tag)) {
            return new VhNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_notification_item is invalid. Received: " + tag);
        }
        // Id 137 is for vh_system_settings_data, the first of five vh_system_settings_ layouts at
        // ids 137 to 141.
        case  LAYOUT_VHSYSTEMSETTINGSDATA: {
          if ("layout/vh_system_settings_data_0".equals(tag)) {
            return new VhSystemSettingsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_system_settings_data is invalid. Received: " + tag);
        }
        // Id 138 is for vh_system_settings_switch. The toggle tag at 139 is rejected here.
        case  LAYOUT_VHSYSTEMSETTINGSSWITCH: {
          if ("layout/vh_system_settings_switch_0".equals(tag)) {
            return new VhSystemSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_system_settings_switch is invalid. Received: " + tag);
        }
        // Id 139 is for vh_system_settings_toggle.
        case  LAYOUT_VHSYSTEMSETTINGSTOGGLE: {
          if ("layout/vh_system_settings_toggle_0".equals(tag)) {
            return new VhSystemSettingsToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_system_settings_toggle is invalid. Received: " + tag);
        }
        // Id 140 is for vh_system_settings_verify_email.
        case  LAYOUT_VHSYSTEMSETTINGSVERIFYEMAIL: {
          if ("layout/vh_system_settings_verify_email_0".equals(tag)) {
            return new VhSystemSettingsVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_system_settings_verify_email is invalid. Received: " + tag);
        }
        // Id 141 is for vh_system_settings_vip, the last vh_ layout.
        case  LAYOUT_VHSYSTEMSETTINGSVIP: {
          if ("layout/vh_system_settings_vip_0".equals(tag)) {
            return new VhSystemSettingsVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_system_settings_vip is invalid. Received: " + tag);
        }
        // Id 142 is for video_hot_key_item_layout.
        case  LAYOUT_VIDEOHOTKEYITEMLAYOUT: {
          if ("layout/video_hot_key_item_layout_0".equals(tag)) {
            return new VideoHotKeyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_hot_key_item_layout is invalid. Received: " + tag);
        }
        // Id 143 is for videos_cannot_be_public_layout, with plural "videos" in both the name and
        // the tag.
        case  LAYOUT_VIDEOSCANNOTBEPUBLICLAYOUT: {
          if ("layout/videos_cannot_be_public_layout_0".equals(tag)) {
            return new VideosCannotBePublicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos_cannot_be_public_layout is invalid. Received: " + tag);
        }
        // Id 144 is for view_edit_profile_photo_manager_item, the first of the view_ layouts at
        // ids 144 to 149.
        case  LAYOUT_VIEWEDITPROFILEPHOTOMANAGERITEM: {
          if ("layout/view_edit_profile_photo_manager_item_0".equals(tag)) {
            return new ViewEditProfilePhotoManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_profile_photo_manager_item is invalid. Received: " + tag);
        }
        // Id 145 is for view_profile_grid_list.
        case  LAYOUT_VIEWPROFILEGRIDLIST: {
          if ("layout/view_profile_grid_list_0".equals(tag)) {
            return new ViewProfileGridListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_grid_list is invalid. Received: " + tag);
        }
        // Id 146 is for view_profile_photo_grid. The photo_row tag at 147 fails here.
        case  LAYOUT_VIEWPROFILEPHOTOGRID: {
          if ("layout/view_profile_photo_grid_0".equals(tag)) {
            return new ViewProfilePhotoGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_photo_grid is invalid. Received: " + tag);
        }
        // Id 147 is for view_profile_photo_row.
        case  LAYOUT_VIEWPROFILEPHOTOROW: {
          if ("layout/view_profile_photo_row_0".equals(tag)) {
            return new ViewProfilePhotoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_photo_row is invalid. Received: " + tag);
        }
        // Id 148 is for view_profile_user_image.
        case  LAYOUT_VIEWPROFILEUSERIMAGE: {
          if ("layout/view_profile_user_image_0".equals(tag)) {
            return new ViewProfileUserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_user_image is invalid. Received: " + tag);
        }
        // Id 149 is for view_registration_edit_text, the last view_ layout.
        case  LAYOUT_VIEWREGISTRATIONEDITTEXT: {
          if ("layout/view_registration_edit_text_0".equals(tag)) {
            return new ViewRegistrationEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_registration_edit_text is invalid. Received: " + tag);
        }
        // Id 150, the highest, is for winked_layout. The vh_message_winks_ layouts at 134 and 135
        // are separate.
        case  LAYOUT_WINKEDLAYOUT: {
          if ("layout/winked_layout_0".equals(tag)) {
            return new WinkedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winked_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * This variant receives several root views and examines only views[0]'s tag. Its checks run in
   * the same order as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below can never be out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local-id step as the single-view method; an unknown layout gives 0
    // and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws here, before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so a known layout with a tagged first view leaves it and also
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Reverses getDataBinder's tag check, mapping a tag such as "layout/fragment_login_0" to
   * R.layout.fragment_login. It returns 0 for a null tag and for any tag not in
   * InnerLayoutIdLookup, which matches the 0 SparseIntArray uses for "absent" in the forward
   * direction.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and fills all
    // 150 entries once. Matches are exact, so "layout/fragment_login_1" or a tag without the
    // layout/ prefix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; for example, 12 gives "loginViewModel" and 0 gives
   * "_all". An id outside 0 to 27 returns null because SparseArray.get yields null for a missing
   * key, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys runs its static block, so the 28 names load only
    // when this method is first used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in its own nested class, so its static block runs on the first use
   * of sKeys rather than when DataBinderMapperImpl loads. Ids run consecutively from 0 to 27, and
   * the names are in alphabetical order with "_all" first.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 28 matches the 28 puts, for ids 0 through 27.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // In the data binding library, id 0, BR._all, stands for every bindable property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "btnOnClick");
      sKeys.put(2, "buttonsOnClick");
      sKeys.put(3, "controller");
      sKeys.put(4, "data");
      sKeys.put(5, "gdprProvider");
      sKeys.put(6, "interactionHandler");
      sKeys.put(7, "interactionListener");
      sKeys.put(8, "isPhotoHide");
      sKeys.put(9, "item");
      sKeys.put(10, "listener");
      sKeys.put(11, "listeners");
      sKeys.put(12, "loginViewModel");
      sKeys.put(13, "margin");
      sKeys.put(14, "mode");
      sKeys.put(15, "model");
      sKeys.put(16, "onClickListener");
      sKeys.put(17, "permission");
      sKeys.put(18, "splashViewModel");
      sKeys.put(19, "systemSettingsData");
      sKeys.put(20, "systemSettingsModel");
      sKeys.put(21, "title");
      sKeys.put(22, "toggle");
      sKeys.put(23, "url");
      sKeys.put(24, "versionName");
      sKeys.put(25, "view");
      sKeys.put(26, "viewModel");
      // 27 is the highest id, so 28 or any negative id returns null from convertBrIdToString.
      sKeys.put(27, "viewModelInner");
    }
  }

  /**
   * Holds the tag-to-resource-id map that only getLayoutId reads; its static block runs on the
   * first getLayoutId call with a non-null tag. Each key is the same literal the matching case in
   * getDataBinder compares against, so the two methods agree on all 150 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, HashMap(150) rounds its table up to 256 buckets with a
     * resize threshold of 192, so the 150 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // Example: "layout/ab_chat_0" maps to R.layout.ab_chat, which INTERNAL_LAYOUT_ID_LOOKUP maps
      // to local id 1, so tag, resource id and case line up.
      sKeys.put("layout/ab_chat_0", R.layout.ab_chat);
      sKeys.put("layout/ab_edit_profile_0", R.layout.ab_edit_profile);
      sKeys.put("layout/ab_full_image_view_0", R.layout.ab_full_image_view);
      sKeys.put("layout/ab_inbox_0", R.layout.ab_inbox);
      sKeys.put("layout/ab_list_0", R.layout.ab_list);
      sKeys.put("layout/ab_match_0", R.layout.ab_match);
      sKeys.put("layout/ab_men_0", R.layout.ab_men);
      sKeys.put("layout/ab_notifications_0", R.layout.ab_notifications);
      sKeys.put("layout/ab_profile_0", R.layout.ab_profile);
      sKeys.put("layout/ab_simple_0", R.layout.ab_simple);
      sKeys.put("layout/ab_simple_loading_0", R.layout.ab_simple_loading);
      sKeys.put("layout/ab_simple_logo_0", R.layout.ab_simple_logo);
      sKeys.put("layout/ab_text_buttons_0", R.layout.ab_text_buttons);
      sKeys.put("layout/ab_upgrade_0", R.layout.ab_upgrade);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_profile_gallery_0", R.layout.activity_profile_gallery);
      sKeys.put("layout/add_guy_layout_0", R.layout.add_guy_layout);
      sKeys.put("layout/add_new_video_layout_0", R.layout.add_new_video_layout);
      sKeys.put("layout/block_user_layout_0", R.layout.block_user_layout);
      sKeys.put("layout/buddy_has_added_layout_0", R.layout.buddy_has_added_layout);
      sKeys.put("layout/buddy_has_removed_layout_0", R.layout.buddy_has_removed_layout);
      sKeys.put("layout/chips_list_layout_0", R.layout.chips_list_layout);
      sKeys.put("layout/delete_content_dialog_0", R.layout.delete_content_dialog);
      sKeys.put("layout/dialog_edging_layout_0", R.layout.dialog_edging_layout);
      sKeys.put("layout/dialog_email_verification_0", R.layout.dialog_email_verification);
      sKeys.put("layout/dialog_multi_picker_0", R.layout.dialog_multi_picker);
      sKeys.put("layout/dialog_num_picker_0", R.layout.dialog_num_picker);
      sKeys.put("layout/dialog_num_range_picker_0", R.layout.dialog_num_range_picker);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_pop_up_layout_0", R.layout.dialog_pop_up_layout);
      sKeys.put("layout/dialog_single_picker_0", R.layout.dialog_single_picker);
      sKeys.put("layout/edit_information_layout_0", R.layout.edit_information_layout);
      sKeys.put("layout/edit_media_fragment_0", R.layout.edit_media_fragment);
      sKeys.put("layout/edit_photo_item_layout_0", R.layout.edit_photo_item_layout);
      sKeys.put("layout/edit_video_item_layout_0", R.layout.edit_video_item_layout);
      sKeys.put("layout/fingerprint_dialog_container_0", R.layout.fingerprint_dialog_container);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_another_man_0", R.layout.fragment_another_man);
      sKeys.put("layout/fragment_change_profile_0", R.layout.fragment_change_profile);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_choose_location_0", R.layout.fragment_choose_location);
      sKeys.put("layout/fragment_congratulation_0", R.layout.fragment_congratulation);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_profile_photo_manager_0", R.layout.fragment_edit_profile_photo_manager);
      sKeys.put("layout/fragment_edit_profile_preview_0", R.layout.fragment_edit_profile_preview);
      sKeys.put("layout/fragment_edit_profile_show_photo_0", R.layout.fragment_edit_profile_show_photo);
      sKeys.put("layout/fragment_email_verification_0", R.layout.fragment_email_verification);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_code_0", R.layout.fragment_forgot_password_code);
      sKeys.put("layout/fragment_full_image_view_0", R.layout.fragment_full_image_view);
      sKeys.put("layout/fragment_gallery_view_0", R.layout.fragment_gallery_view);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_men_grid_0", R.layout.fragment_men_grid);
      sKeys.put("layout/fragment_men_grid_filter_0", R.layout.fragment_men_grid_filter);
      sKeys.put("layout/fragment_men_search_0", R.layout.fragment_men_search);
      sKeys.put("layout/fragment_men_swipe_0", R.layout.fragment_men_swipe);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_report_user_0", R.layout.fragment_report_user);
      sKeys.put("layout/fragment_show_location_0", R.layout.fragment_show_location);
      sKeys.put("layout/fragment_sign_up_detail_0", R.layout.fragment_sign_up_detail);
      sKeys.put("layout/fragment_sign_up_registration_0", R.layout.fragment_sign_up_registration);
      sKeys.put("layout/fragment_simple_filter_0", R.layout.fragment_simple_filter);
      sKeys.put("layout/fragment_simple_text_editor_0", R.layout.fragment_simple_text_editor);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_system_settings_0", R.layout.fragment_system_settings);
      sKeys.put("layout/fragment_system_settings_change_email_0", R.layout.fragment_system_settings_change_email);
      sKeys.put("layout/fragment_system_settings_change_password_0", R.layout.fragment_system_settings_change_password);
      sKeys.put("layout/fragment_system_settings_change_username_0", R.layout.fragment_system_settings_change_username);
      sKeys.put("layout/fragment_system_settings_notification_0", R.layout.fragment_system_settings_notification);
      sKeys.put("layout/fragment_system_settings_pin_lock_0", R.layout.fragment_system_settings_pin_lock);
      sKeys.put("layout/fragment_upgrade_0", R.layout.fragment_upgrade);
      sKeys.put("layout/fragment_upgrade_profile_0", R.layout.fragment_upgrade_profile);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/hidden_mature_content_layout_0", R.layout.hidden_mature_content_layout);
      sKeys.put("layout/hidden_photo_layout_0", R.layout.hidden_photo_layout);
      sKeys.put("layout/include_url_preview_0", R.layout.include_url_preview);
      sKeys.put("layout/information_item_layout_0", R.layout.information_item_layout);
      sKeys.put("layout/item_gallery_view_0", R.layout.item_gallery_view);
      sKeys.put("layout/item_gdpr_dialog_0", R.layout.item_gdpr_dialog);
      sKeys.put("layout/item_layout_menu_icon_0", R.layout.item_layout_menu_icon);
      sKeys.put("layout/item_purchase_0", R.layout.item_purchase);
      sKeys.put("layout/lock_photo_confirmation_layout_0", R.layout.lock_photo_confirmation_layout);
      sKeys.put("layout/locked_media_info_layout_0", R.layout.locked_media_info_layout);
      sKeys.put("layout/my_fragment_profile_0", R.layout.my_fragment_profile);
      sKeys.put("layout/open_x_ad_dialog_layout_0", R.layout.open_x_ad_dialog_layout);
      sKeys.put("layout/photo_another_man_item_0", R.layout.photo_another_man_item);
      sKeys.put("layout/photo_item_layout_0", R.layout.photo_item_layout);
      sKeys.put("layout/photo_locked_layout_0", R.layout.photo_locked_layout);
      sKeys.put("layout/photos_pending_approval_layout_0", R.layout.photos_pending_approval_layout);
      sKeys.put("layout/profile_bottom_0", R.layout.profile_bottom);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/profile_top_0", R.layout.profile_top);
      sKeys.put("layout/profile_values_item_layout_0", R.layout.profile_values_item_layout);
      sKeys.put("layout/profile_video_item_layout_0", R.layout.profile_video_item_layout);
      sKeys.put("layout/relock_guy_item_layout_0", R.layout.relock_guy_item_layout);
      sKeys.put("layout/report_user_layout_0", R.layout.report_user_layout);
      sKeys.put("layout/toolbar_another_man_layout_0", R.layout.toolbar_another_man_layout);
      sKeys.put("layout/toolbar_change_profile_0", R.layout.toolbar_change_profile);
      sKeys.put("layout/toolbar_profile_layout_0", R.layout.toolbar_profile_layout);
      sKeys.put("layout/unlock_media_layout_0", R.layout.unlock_media_layout);
      sKeys.put("layout/unlock_photo_confirmation_layout_0", R.layout.unlock_photo_confirmation_layout);
      sKeys.put("layout/unlock_requset_sent_layout_0", R.layout.unlock_requset_sent_layout);
      sKeys.put("layout/vh_dlg_multi_picker_0", R.layout.vh_dlg_multi_picker);
      sKeys.put("layout/vh_edit_profile_item_data_0", R.layout.vh_edit_profile_item_data);
      sKeys.put("layout/vh_edit_profile_item_photo_manager_0", R.layout.vh_edit_profile_item_photo_manager);
      sKeys.put("layout/vh_edit_profile_item_vip_0", R.layout.vh_edit_profile_item_vip);
      sKeys.put("layout/vh_gallery_item_0", R.layout.vh_gallery_item);
      sKeys.put("layout/vh_gallery_private_item_0", R.layout.vh_gallery_private_item);
      sKeys.put("layout/vh_inbox_filter_0", R.layout.vh_inbox_filter);
      sKeys.put("layout/vh_inbox_item_0", R.layout.vh_inbox_item);
      sKeys.put("layout/vh_list_blocked_item_0", R.layout.vh_list_blocked_item);
      sKeys.put("layout/vh_list_buddy_item_0", R.layout.vh_list_buddy_item);
      sKeys.put("layout/vh_list_track_item_0", R.layout.vh_list_track_item);
      sKeys.put("layout/vh_list_unlock_item_0", R.layout.vh_list_unlock_item);
      sKeys.put("layout/vh_match_item_0", R.layout.vh_match_item);
      sKeys.put("layout/vh_men_0", R.layout.vh_men);
      sKeys.put("layout/vh_men_filter_checkbox_0", R.layout.vh_men_filter_checkbox);
      sKeys.put("layout/vh_men_filter_picker_0", R.layout.vh_men_filter_picker);
      sKeys.put("layout/vh_men_search_0", R.layout.vh_men_search);
      sKeys.put("layout/vh_message_image_posted_0", R.layout.vh_message_image_posted);
      sKeys.put("layout/vh_message_image_received_0", R.layout.vh_message_image_received);
      sKeys.put("layout/vh_message_location_posted_0", R.layout.vh_message_location_posted);
      sKeys.put("layout/vh_message_location_received_0", R.layout.vh_message_location_received);
      sKeys.put("layout/vh_message_roadblock_0", R.layout.vh_message_roadblock);
      sKeys.put("layout/vh_message_text_posted_0", R.layout.vh_message_text_posted);
      sKeys.put("layout/vh_message_text_received_0", R.layout.vh_message_text_received);
      sKeys.put("layout/vh_message_url_preview_posted_0", R.layout.vh_message_url_preview_posted);
      sKeys.put("layout/vh_message_url_preview_received_0", R.layout.vh_message_url_preview_received);
      sKeys.put("layout/vh_message_winks_posted_0", R.layout.vh_message_winks_posted);
      sKeys.put("layout/vh_message_winks_received_0", R.layout.vh_message_winks_received);
      sKeys.put("layout/vh_notification_item_0", R.layout.vh_notification_item);
      sKeys.put("layout/vh_system_settings_data_0", R.layout.vh_system_settings_data);
      sKeys.put("layout/vh_system_settings_switch_0", R.layout.vh_system_settings_switch);
      sKeys.put("layout/vh_system_settings_toggle_0", R.layout.vh_system_settings_toggle);
      sKeys.put("layout/vh_system_settings_verify_email_0", R.layout.vh_system_settings_verify_email);
      sKeys.put("layout/vh_system_settings_vip_0", R.layout.vh_system_settings_vip);
      sKeys.put("layout/video_hot_key_item_layout_0", R.layout.video_hot_key_item_layout);
      sKeys.put("layout/videos_cannot_be_public_layout_0", R.layout.videos_cannot_be_public_layout);
      sKeys.put("layout/view_edit_profile_photo_manager_item_0", R.layout.view_edit_profile_photo_manager_item);
      sKeys.put("layout/view_profile_grid_list_0", R.layout.view_profile_grid_list);
      sKeys.put("layout/view_profile_photo_grid_0", R.layout.view_profile_photo_grid);
      sKeys.put("layout/view_profile_photo_row_0", R.layout.view_profile_photo_row);
      sKeys.put("layout/view_profile_user_image_0", R.layout.view_profile_user_image);
      sKeys.put("layout/view_registration_edit_text_0", R.layout.view_registration_edit_text);
      // This is the last of 150 entries. All keys are distinct, so no put here overwrites an
      // earlier one.
      sKeys.put("layout/winked_layout_0", R.layout.winked_layout);
    }
  }
}
