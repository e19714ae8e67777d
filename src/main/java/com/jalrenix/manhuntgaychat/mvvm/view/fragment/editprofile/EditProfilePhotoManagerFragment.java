/*
 * Hosts a drag-and-drop photo grid for editing profile photos. The fragment provides the grid's
 * layouts and receives its callbacks, for a GridManager that it rebuilds from the view model's
 * image list. reloadGrid discards any previous grid, creates a fresh GridManager and adds each
 * ImageDetail in list order; onResume, the view model's loading signal and item removal all
 * trigger it. Grid moves go to movePhoto, additions are posted to the photo-item LiveData, and
 * removals drop the matching entry and rebuild. The action bar subtitle switches between Add and
 * Done: pressing it ends a drag or opens the image-source chooser. When the controller or view
 * model is unavailable, the error is logged and the step is skipped.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfilePhotoManagerBinding;
import com.jalrenix.manhuntgaychat.databinding.ViewEditProfilePhotoManagerItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageDetail;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;
import com.jalrenix.manhuntgaychat.photomanager.GridManager;
import com.jalrenix.manhuntgaychat.photomanager.GridManagerScrollView;
import com.jalrenix.manhuntgaychat.photomanager.interfaces.IGridInitListener;
import com.jalrenix.manhuntgaychat.photomanager.interfaces.IGridListener;
import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;
import com.jalrenix.manhuntgaychat.utils.Sources;

import java.util.ArrayList;
import java.util.List;

public class EditProfilePhotoManagerFragment extends BaseEditProfilePhotoManager<FragmentEditProfilePhotoManagerBinding> implements View.OnClickListener, IGridListener, IGridInitListener {
    /**
     * Null until the first reloadGrid, and replaced by a new instance on every reload, so each use
     * checks for null first.
     */
    private GridManager gridManager;

    public static EditProfilePhotoManagerFragment newInstance(Bundle bundle) {
        // A null bundle becomes an empty one, so setArguments always receives a non-null Bundle.
        if (bundle == null) bundle = new Bundle();

        EditProfilePhotoManagerFragment fragment = new EditProfilePhotoManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives the grid the single footer layout from the binding and only raises its minimum height
     * to the requested value, so repeated calls return the same view.
     */
    @Override
    public RelativeLayout getFooterLayout(int height) {
        RelativeLayout footerLayout = getBinding().layoutFooter;
        footerLayout.setMinimumHeight(height);
        return footerLayout;
    }

    /**
     * Like the footer, returns the same bound column layout each time, with its minimum height
     * raised to the given value.
     */
    @Override
    public RelativeLayout getColumnLayout(int i2) {
        RelativeLayout columnLayout = getBinding().layoutColumn;
        columnLayout.setMinimumHeight(i2);
        return columnLayout;
    }

    /**
     * Returns the same bound row layout each time, with its minimum height raised to the given
     * value.
     */
    @Override
    public RelativeLayout getRowLayout(int i2) {
        RelativeLayout rowLayout = getBinding().layoutRow;
        rowLayout.setMinimumHeight(i2);
        return rowLayout;
    }

    @Override
    public int getColumnCount() {
        return getBinding().layoutHeader.getHeight();
    }

    @Override
    public GridManagerScrollView getScrollView() {
        return getBinding().scrollViewFragmentEditProfilePhotoManager;
    }

    /**
     * Only true changes anything, switching the subtitle to Done; false leaves it alone, and
     * resetToAddMode is what restores Add.
     */
    @Override
    public void setEditMode(boolean z) {
        if (z) showDoneButton();
    }

    private void showDoneButton() {
        if (getActionBar() != null)
            ((SimpleActionBar) getActionBar()).setSubtitleRes(R.string.done);
    }

    /**
     * Restores the Add subtitle and ends any drag, so the next right-button press takes the
     * non-dragging branch in onClick and opens the image-source chooser.
     */
    private void resetToAddMode() {
        if (getActionBar() != null)
            ((SimpleActionBar) getActionBar()).setSubtitleRes(R.string.Add);
        GridManager gridManager = this.gridManager;
        if (gridManager != null) gridManager.endDrag();
    }

    /**
     * Applies the value as left, top and right margins with a zero bottom margin, editing the
     * existing params in place; for example, 16 gives margins 16, 16, 16, 0. The cast requires the
     * GridLayout's parent to use LinearLayout params.
     */
    @BindingAdapter("horizontalMargin")
    public static void setHorizontalMargin(GridLayout gridLayout, int value) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridLayout.getLayoutParams();
        layoutParams.setMargins(value, value, value, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile_photo_manager;
    }

    @Override
    @Nullable
    protected BaseActionBar createActionBar(Context context) {
        // The fragment is passed as both listeners so that its onClick handles the action bar
        // buttons. The subtitle starts as Add, matching a grid that is not dragging.
        SimpleActionBar simpleActionBar = new SimpleActionBar(context, this, this);
        simpleActionBar.setTitle(App.getResString(R.string.Photo_manager));
        simpleActionBar.setSubtitleRes(R.string.Add);
        return simpleActionBar;
    }

    @Override
    public void onItemMoved(IPhotoManagerItem iPhotoItem, int i, int i2) {
        try {
            // Forwards the item and both positions unchanged, so the view model's order follows
            // the grid.
            getPhotoManagerViewModel().movePhoto(iPhotoItem, i, i2);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onItemAdded(IPhotoManagerItem iPhotoItem) {
        try {
            // The cast requires every grid item to be an IAppPhotoManagerItem. The item is posted
            // to the photo-item LiveData observed by EditProfileShowPhotoFragment, and then
            // showPhoto is called with null.
            IAppPhotoManagerItem item = (IAppPhotoManagerItem) iPhotoItem;
            getPhotoManagerViewModel().getPhotoItemLiveData().postValue(item);
            getController().showPhoto(null);
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onItemRemoved(IPhotoManagerItem iPhotoItem) {
        removeItem(iPhotoItem);
    }

    @Override
    public void onItemClick(IPhotoManagerItem photoManagerItem) {
        // Ignores which item was tapped and always shows the same explanatory alert.
        showCannotTitleAlert();
    }

    @Override
    public void onViewAdded(View view) {
        // A view entering the grid has its remove icon hidden, and onViewRemoved shows it again;
        // null views are ignored by both.
        if (view == null) return;
        view.findViewById(R.id.imgv_remove).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewRemoved(View view) {
        if (view == null) return;
        view.findViewById(R.id.imgv_remove).setVisibility(View.VISIBLE);
    }

    @Override
    public View getItemView(IPhotoManagerItem iPhotoItem, int size) {
        try {
            // Builds one square cell whose parts are sized from the cell size. If the controller
            // is unavailable, the error is logged and null is returned.
            ViewEditProfilePhotoManagerItemBinding itemBinding = ViewEditProfilePhotoManagerItemBinding.inflate(LayoutInflater.from(getController().getContext()));
            itemBinding.setPhotoItem((IAppPhotoManagerItem) iPhotoItem);

            // The lambda captures this cell's item, so each delete button asks to delete its own
            // photo.
            itemBinding.setClickListener(view -> onRemoveClicked(iPhotoItem, view));

            View v = itemBinding.getRoot();

            // The root view gets a size-by-size square.
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(size, size);
            v.setLayoutParams(layout);

            layout = new RelativeLayout.LayoutParams(size, size);
            // Integer division gives one twelfth of the cell: 120 gives 10 and 100 gives 8. The
            // photo keeps the full size params with this margin on every side.
            int margin = size / 12;
            layout.setMargins(margin, margin, margin, margin);
            itemBinding.photoView.setLayoutParams(layout);

            // The select button side is 2.5 margins truncated (margin 10 gives 25, margin 8 gives
            // 20), inset by half a margin (5 or 4) from the start and top.
            int selectSize = (int) (margin * 2.5);
            layout = new RelativeLayout.LayoutParams(selectSize, selectSize);
            layout.setMarginStart(margin / 2);
            layout.topMargin = (margin / 2);
            itemBinding.selectButton.setLayoutParams(layout);

            int removeMSize = (int) (margin * 2.5);
            layout = new RelativeLayout.LayoutParams(removeMSize, removeMSize);
            // The delete button uses the same side length but no margins, pinned to the top-end
            // corner of imgv_thumb.
            layout.addRule(RelativeLayout.ALIGN_END, R.id.imgv_thumb);
            layout.addRule(RelativeLayout.ALIGN_TOP, R.id.imgv_thumb);

            itemBinding.deleteButton.setLayoutParams(layout);

            return v;
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }

        return null;
    }

    private int getPhotoMargin() {
        // The dimension resource is truncated to int. It sets the grid's spacing in reloadGrid and
        // the binding's selected index in onActivityCreated.
        return (int) App.getDimen(R.dimen.fragment_edit_profile_photo_manager_margin);
    }

    private void onRemoveClicked(IPhotoManagerItem iPhotoItem, View v) {
        // The cast requires an ImageDetail, which holds for items added by reloadGrid.
        showDeleteAlert((ImageDetail) iPhotoItem);
    }

    private void showCannotTitleAlert() {
        try {
            PopUpDialog alertDialog = new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.ALERT)
                    .setTitleResId(R.string.fragment_edit_profile_photo_manager_cannot_title_alert_title)
                    .setMessageResId(R.string.fragment_edit_profile_photo_manager_cannot_title_alert_description)
                    .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.YELLOW, null)
                    .create();

            alertDialog.show();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void showDeleteAlert(ImageDetail imageDetail) {
        try {
            // Only OK carries an action (onDeleteConfirmed), and Cancel simply dismisses the
            // dialog.
            PopUpDialog alertDialog = new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.ALERT)
                    .setTitleResId(R.string.fragment_edit_profile_photo_manager_delete_alert_title)
                    .setMessageResId(R.string.fragment_edit_profile_photo_manager_delete_alert_description)
                    .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.YELLOW, v -> onDeleteConfirmed(imageDetail, v))
                    .addButtonResId(R.string.cancel, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                    .create();

            alertDialog.show();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }

    }

    private void onDeleteConfirmed(ImageDetail imageDetail, View v) {
        try {
            // The grid is not changed here; the cell is removed only when the view model publishes
            // the deleted item to the LiveData observed in onActivityCreated.
            getPhotoManagerViewModel().deletePhoto(imageDetail);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            EditProfilePhotoManagerViewModel photoManagerViewModel = getPhotoManagerViewModel();
            // Both observers are bound to the view lifecycle, so they stop delivering once the
            // view is destroyed.
            photoManagerViewModel.getDeletedItemLiveData().observe(getViewLifecycleOwner(), photoItem -> onPhotoSelected(photoManagerViewModel, photoItem));
            photoManagerViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), refresh -> onRefreshRequested(photoManagerViewModel, refresh));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        getBinding().setSelectedIndex(getPhotoMargin());
        // Applies the pending binding value at once instead of waiting for the next frame.
        getBinding().executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeftMenu:
                goBack();
                break;

            case R.id.rightPlug:
                // Until a grid exists, the right button does nothing.
                if (gridManager == null) return;

                if (gridManager.isDragging())
                    resetToAddMode();
                else {
                    try {
                        // The selection is reset with selectPublic before the chooser opens. If
                        // the view model is missing, the chooser opens anyway.
                        getPhotoManagerViewModel().selectPublic();
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }

                    showImageSourceDialog();
                }
                break;
        }
    }

    private void onPhotoSelected(EditProfilePhotoManagerViewModel photoManagerViewModel, IAppPhotoManagerItem photoItem) {
        // Null is the cleared state that the next line writes, so it is ignored.
        if (photoItem == null) return;

        // LiveData replays its last value to new observers, so clearing it synchronously stops the
        // same deletion from being applied again after the view is recreated.
        photoManagerViewModel.getDeletedItemLiveData().setValue(null);

        if (gridManager != null) gridManager.removeItem(photoItem);
    }

    private void onRefreshRequested(EditProfilePhotoManagerViewModel photoManagerViewModel, Boolean refresh) {
        // Only true triggers a rebuild, and null or false are ignored. The value is cleared first
        // so a re-attached observer does not rebuild again.
        if(refresh != null && refresh) {
            photoManagerViewModel.getLoadingLiveData().setValue(null);
            try {
                reloadGrid(true);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void showImageSourceDialog() {
        try {
            // Each callback receives whether its permission was granted.
            DialogHelper.showPhotoChooserDialogNoProfile(getController().getContext(), getController().getPermissionHelper(), this::openCamera, this::openGallery);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openCamera(boolean granted) {
        // A denied permission leaves the screen unchanged. Camera and gallery pass the same
        // request code, 23411.
        if(!granted) return;

        try {
            getController().pickImage(Sources.CAMERA, 23411);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openGallery(boolean granted) {
        if(!granted) return;

        try {
            getController().pickImage(Sources.GALLERY, 23411);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the grid listener while paused. onResume always builds a new GridManager with
        // the listener set again.
        if(gridManager != null) gridManager.clearGridListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            reloadGrid(false);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The view model is fetched before anything is cleared, so if it is unavailable the existing
     * grid stays as it is. ControllerNotAvailableException is left for the caller to log. Callers
     * pass true from the loading signal and from removeItem, and false from onResume.
     */
    private void reloadGrid(boolean bRecreateRow) throws ControllerNotAvailableException {
        try {
            EditProfilePhotoManagerViewModel photoManagerViewModel = getPhotoManagerViewModel();

            if (this.gridManager != null) {
                // The old grid is cleared before its replacement is created.
                this.gridManager.clear();
            }

            List<ImageDetail> imageDetails = photoManagerViewModel.getImageDetails();
            this.gridManager = new GridManager(getController().getContext(), this, getPhotoMargin());
            this.gridManager.setGridListener(this);

            // Items are added in list order, one addItem call per ImageDetail.
            for (int i = 0; i < imageDetails.size(); i++) {
                ImageDetail photoItem = imageDetails.get(i);
                this.gridManager.addItem(photoItem);
            }

            if (bRecreateRow) {
                // Only rebuilds requested with true restart dragging after the items are added.
                this.gridManager.restartDrag();
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void removeItem(IPhotoManagerItem iPhotoItem) {
        try {
            EditProfilePhotoManagerViewModel viewModel = getPhotoManagerViewModel();
            ArrayList<ImageDetail> imageDetails = viewModel.getImageDetails();

            // A null or empty list returns with no rebuild.
            if (imageDetails == null || imageDetails.isEmpty()) return;

            int index = -1;
            // Matches by id with equals and stops at the first match. For example, with ids a, b,
            // c and an item with id b, index is 1, the list becomes a, c, and the grid is rebuilt
            // with dragging restarted.
            for (int i = 0; i < imageDetails.size(); i++) {
                if (imageDetails.get(i).getId().equals(iPhotoItem.getId())) {
                    index = i;
                    break;
                }
            }

            // Removes from the list returned by a second getImageDetails call. When no id matches,
            // the list is left alone but the grid is still rebuilt.
            if (index != -1) viewModel.getImageDetails().remove(index);

            reloadGrid(true);
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSelectionChanged(int position) {
        try {
            EditProfilePhotoManagerViewModel photoManagerViewModel = getPhotoManagerViewModel();

            // Positions 0, 1 and 2 select the view model's public, private and inactive values,
            // and any other position falls back to selectPublic.
            switch (position) {
                case 0:
                    photoManagerViewModel.selectVisibility(photoManagerViewModel.getPublicSelected());
                    break;

                case 1:
                    photoManagerViewModel.selectVisibility(photoManagerViewModel.getPrivateSelected());
                    break;

                case 2:
                    photoManagerViewModel.selectVisibility(photoManagerViewModel.getInactiveSelected());
                    break;

                default:
                    photoManagerViewModel.selectPublic();
                    break;
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        // Runs even when the view model was unavailable, so the chooser always opens.
        showImageSourceDialog();
    }
}
