/*
 * Lays out item views in three RelativeLayout sections obtained from IGridInitListener. Each view
 * sits at a cell of a three-column grid sized from the screen width, and the user can long-press
 * an item to drag it to another slot or section. An item's getWidth() selects its section (0, 1 or
 * 2), and the position stored on it is its slot; each section keeps an empty placeholder as child
 * 0, so a view's slot is its child index minus one. A long press starts a system drag whose local
 * state is the item view; each section's drag listener turns pointer coordinates into a slot,
 * re-lays out all sections with move animations when that target changes, and on drop rebuilds
 * them and reports a move or a click to IGridListener. Item views are only created while an
 * IGridListener is set, and the scroll offset used for autoscrolling is pushed in by
 * GridManagerScrollView.
 */
package com.jalrenix.manhuntgaychat.photomanager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrenix.manhuntgaychat.photomanager.interfaces.IGridInitListener;
import com.jalrenix.manhuntgaychat.photomanager.interfaces.IGridListener;
import com.jalrenix.manhuntgaychat.photomanager.interfaces.IOnScrollViewListener;
import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Controller that provides drag/drop operations for the three layouts
 * which are used as grid sections.
 */

public class GridManager implements IOnScrollViewListener {

    /**
     * Created on first use in attachDragListeners and then shared by every item view, so all item
     * clicks and long presses go to the same two handlers.
     */
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener clickListener;

    /**
     * gridListener is optional and checked before each use; while it is null no item views are
     * created and nothing is reported. initListener supplies the sections and scroll view and
     * receives the onViewAdded/onViewRemoved notices.
     */
    private IGridListener gridListener;
    private IGridInitListener initListener;
    /**
     * Two-way lookup between item views and their items (getItemForView, getViewForItem); every
     * re-layout rebuilds the sections from its values, so an item missing here disappears from the
     * grid on the next rebuild.
     */
    private GridHashMap gridItems;
    /**
     * Item under the pointer at the latest drag-location event, reported at ACTION_DRAG_ENDED when
     * the drag finishes without a drop.
     */
    private IPhotoManagerItem draggedItem;
    /**
     * Item id to the view's x/y captured just before a reflow, used as the start point of that
     * item's move animation.
     */
    private Map<String, Point> itemPositions;

    /**
     * Section codes: they match both item.getWidth() and the tag on each section layout, which is
     * how drag events and re-layouts pick a section.
     */
    private static final int TYPE_ROW = 0;
    private static final int TYPE_HALF_ROW_LEFT = 1;
    private static final int TYPE_HALF_ROW_RIGHT = 2;
    private static final int TYPE_EMPTY = 7;            // tag of the empty placeholder view

    /**
     * Distance in pixels from the top edge, or from 80% of the screen height, at which a drag
     * starts autoscrolling.
     */
    private static final int SCROLL_THRESHOLD = 50;
    /**
     * dragState is shared by the three section listeners: a drop sets it to DROPPED, so at
     * ACTION_DRAG_ENDED only a drag still marked DRAGGING reports its last previewed target as the
     * move.
     */
    private static final int DRAG_STATE_DRAGGING = 1;
    private static final int DRAG_STATE_DRAG_END = 2;
    private static final int DRAG_STATE_DRAG_DROPPED = 3;

    /**
     * Pixel sizes set once in computeDimensions: square cell side, horizontal gap (margin),
     * vertical gap (gutter) and full display height.
     */
    private int cellSize;
    private int margin;
    private int gutter;
    private int screenHeight;

    /**
     * A dragStartType of -1 means a drag has begun but its origin is not yet known; the next
     * drag-location event records the origin section and slot. targetType/targetIndex hold the
     * last previewed target so a reflow runs only when it changes.
     */
    private int dragStartType = TYPE_ROW;
    private int dragStartIndex = 0;
    private int targetType = -1;
    private int targetIndex = -1;

    private RelativeLayout typeZeroLayout;
    private RelativeLayout typeOneLayout;
    private RelativeLayout typeTwoLayout;

    private View typeZeroEmptyView;
    private View typeOneEmptyView;
    private View typeTwoEmptyView;

    /**
     * True between beginDrag and endDrag; this is the edit-mode state passed to
     * IGridListener.setEditMode.
     */
    private boolean dragging;
    /**
     * Added to the event y before the autoscroll test; taken from initListener.getColumnCount().
     */
    private int headerOffset;
    private GridManagerScrollView scrollView;

    /**
     * One rotation animator per added view; each is created stopped, started by resumeWobble and
     * ended by stopWobble.
     */
    private ArrayList<ObjectAnimator> wobbleAnimators;

    private int dragState;

    /**
     * Last vertical scroll offset from the scroll view, subtracted to turn content y into
     * on-screen y.
     */
    private int scrollY;
    /**
     * cellSize + margin, the horizontal distance between column starts; handed to initListener
     * when the sections are built.
     */
    private int columnPitch;

    /**
     * Dimensions must be computed before the layouts are built, because the sections receive
     * columnPitch and the placeholders are sized from cellSize. The context is cast to Activity to
     * read the display metrics, so it has to be one.
     */
    public GridManager(Context context, IGridInitListener initListener, int horizontalOffset) {
        dragging = false;
        this.initListener = initListener;
        computeDimensions(context, horizontalOffset);
        setUpLayouts(context, initListener);
    }

    private void computeDimensions(Context context, int horizontalOffset) {
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        screenHeight = display.heightPixels;
        int w = display.widthPixels - (2 * horizontalOffset);
        // Gaps are 1/36 of the usable width, and three cells plus two gaps fill it. For 1080 px
        // and horizontalOffset 0: w = 1080, margin = gutter = 30, cellSize = (1080 - 60) / 3 = 340
        // and columnPitch = 370. Integer division can leave a few pixels unused.
        margin = w / 36;
        gutter = w / 36;
        cellSize = ((w - (2 * margin)) / 3);
        columnPitch = cellSize + margin;
    }

    private void setUpLayouts(Context context, IGridInitListener initListener) {

        scrollView = initListener.getScrollView();
        headerOffset = initListener.getColumnCount();
        itemPositions = new HashMap<>();
        wobbleAnimators = new ArrayList<>();
        // Registering here keeps scrollY current for the autoscroll check in the drag listener.
        scrollView.setOnScrollViewListener(this);
        gridItems = new GridHashMap();
        typeZeroLayout = initListener.getFooterLayout(columnPitch);
        typeOneLayout = initListener.getRowLayout(columnPitch);
        typeTwoLayout = initListener.getColumnLayout(columnPitch);

        // The tags let readLayoutType tell which section a drag event arrived on; each section
        // also gets its own listener instance.
        typeZeroLayout.setTag(TYPE_ROW);
        typeOneLayout.setTag(TYPE_HALF_ROW_LEFT);
        typeTwoLayout.setTag(TYPE_HALF_ROW_RIGHT);

        typeZeroLayout.setOnDragListener(new MyDragListener());
        typeOneLayout.setOnDragListener(new MyDragListener());
        typeTwoLayout.setOnDragListener(new MyDragListener());

        // Placeholders are added last because they go into the sections obtained above.
        addEmptyViews(context);
    }

    private void addEmptyViews(Context context) {
        typeZeroEmptyView = addEmptyView(context, 0);
        typeOneEmptyView = addEmptyView(context, 1);
        typeTwoEmptyView = addEmptyView(context, 2);

        // Each section starts with its placeholder as child 0, shown; appendToSection and the
        // re-layouts rely on child 0 being the placeholder when they compute slot indexes.
        typeZeroLayout.addView(typeZeroEmptyView);
        typeOneLayout.addView(typeOneEmptyView);
        typeTwoLayout.addView(typeTwoEmptyView);

        setViewVisible(typeZeroEmptyView, true);
        setViewVisible(typeOneEmptyView, true);
        setViewVisible(typeTwoEmptyView, true);
    }

    private View addEmptyView(Context context, final int type) {
        View v = View.inflate(context, R.layout.view_grid_item_empty, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
        v.setTag(TYPE_EMPTY);
        // Paddings scale with the cell. For cellSize 340, p = 28, the image padding is 14, the
        // text padding p / 2 * 2 = 28 (an odd p rounds down to even) and the text size is 33.6 px.
        int p = cellSize / 12;
        v.setPadding(p, p, p, p);
        v.findViewById(R.id.imageEmptyViewGridManager).setPadding(p / 2, p / 2, p / 2, p / 2);
        TextView textView = v.findViewById(R.id.titleEmptyViewGridManager);
        textView.setPadding(p / 2 * 2, p / 2 * 2, p / 2 * 2, p / 2 * 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (p * 1.2));
        // A tap on a placeholder reports its section code through onSelectionChanged.
        v.setOnClickListener(v1 -> onEmptyClick(type, v1));
        return v;
    }

    /**
     * Returns the section code from the layout tag. A missing or non-Integer tag throws on the
     * cast, is logged, and the section is treated as TYPE_ROW (0).
     */
    private int readLayoutType(RelativeLayout layoutView) {
        try {
            return (int) layoutView.getTag();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return 0;
    }

    /**
     * Handles the drag gesture
     */
    class MyDragListener implements View.OnDragListener {

        /**
         * Returns true for every action, which keeps each section receiving the rest of the drag's
         * events after ACTION_DRAG_STARTED.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {

                case DragEvent.ACTION_DRAG_STARTED:
                    dragState = DRAG_STATE_DRAGGING;
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    // Event coordinates are relative to the section that received the event.
                    int y = (int) event.getY();
                    int destType = readLayoutType((RelativeLayout)v);
                    // First location event after a long press or restartDrag: the origin section
                    // and slot are recorded and also become the current target, so
                    // updateDropTarget does not reflow until the pointer reaches a different slot.
                    if (dragStartType == -1) {
                        dragStartType = destType;
                        dragStartIndex = indexAt((int) event.getX(), (int) event.getY());
                        targetType = dragStartType;
                        targetIndex = dragStartIndex;
                        View draggedView = (View) event.getLocalState();
                        notifyDragStart(draggedView);
                    }
                    // Shifts y by the header offset and, for sections 1 and 2, by the heights of
                    // other sections. It then subtracts the scroll offset so the result can be
                    // compared with screen positions.
                    y += headerOffset;
                    if (destType == TYPE_HALF_ROW_LEFT) {
                        y += typeZeroLayout.getHeight();
                    } else if (destType == TYPE_HALF_ROW_RIGHT) {
                        y += typeTwoLayout.getHeight() + typeOneLayout.getHeight();
                    }

                    y = Math.round(y) - scrollY;
                    //Autoscrolling when reached the edge.
                    if (y < SCROLL_THRESHOLD) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                    //Autoscrolling to the bottom, if reached the edge.
                    if ((y + SCROLL_THRESHOLD) > (int) ((float) screenHeight * 0.8)) {
                        // With screenHeight 2000 the limit is 1600, so this runs once y exceeds
                        // 1550, on each such location event.
                        scrollView.smoothScrollTo(0, screenHeight);
                    }

                    View draggedView1 = (View) event.getLocalState();
                    IPhotoManagerItem draggedItem1 = gridItems.getItemForView(draggedView1);
                    // The slot comes from the raw event coordinates within this section, not from
                    // the adjusted y used for scrolling.
                    int dropIndex = indexAt((int) event.getX(), (int) event.getY());

                    // A preview runs for a selected item anywhere, or for any item over sections 1
                    // and 2; an unselected item over section 0 leaves the layout unchanged.
                    if (draggedItem1.isSelected() || destType != TYPE_ROW) {
                        updateDropTarget(dropIndex, destType, draggedItem1);
                    }
                    draggedItem = draggedItem1;
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;

                case DragEvent.ACTION_DROP:
                    // Marking the drag as dropped keeps ACTION_DRAG_ENDED from reporting the move
                    // a second time.
                    dragState = DRAG_STATE_DRAG_DROPPED;
                    View draggedView2 = (View) event.getLocalState();
                    IPhotoManagerItem ph = gridItems.getItemForView(draggedView2);
                    RelativeLayout vTarget = (RelativeLayout) v;
                    int myDropIndex = indexAt((int) event.getX(), (int) event.getY());
                    int destination = readLayoutType(vTarget);
                    // The final layout is rebuilt without animation, and onItemMoved fires only
                    // when the section or slot differs from the recorded origin. An unselected
                    // item dropped on section 0 is reported as a click instead.
                    if (ph.isSelected() || destination != TYPE_ROW) {
                        previewDrop(ph, destination, myDropIndex);
                        if (dragStartType != destination || dragStartIndex != myDropIndex) {
                            if (gridListener != null) {
                                gridListener.onItemMoved(ph, destination, myDropIndex);
                            }
                        }
                    } else {
                        if (gridListener != null) {
                            gridListener.onItemClick(ph);
                        }
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    // ACTION_DRAG_ENDED reaches all three section listeners. The first one moves
                    // dragState to DRAG_END, so onItemMoved with the last previewed target fires
                    // once, while restoring visibility and notifyDragEnd run in each listener.
                    if (dragState == DRAG_STATE_DRAGGING) {
                        if (gridListener != null) {
                            gridListener.onItemMoved(draggedItem, targetType, targetIndex);
                        }
                    }
                    dragState = DRAG_STATE_DRAG_END;
                    View draggedView3 = (View) event.getLocalState();
                    // Restores the view hidden in onItemLongClick.
                    draggedView3.setVisibility(View.VISIBLE);
                    notifyDragEnd(draggedView3);

                default:
                    break;
            }
            return true;
        }
    }

    // The grid has three items per row.
    private int indexAt(int x, int y) {
        // Converts section-relative pixels to a slot: with cellSize 340 and margin/gutter 30, x =
        // 400 and y = 380 give column 1, row 1 and slot 4.
        int column = x / (cellSize + margin);
        int row = y / (cellSize + gutter);
        return column + (row * 3);
    }

    /**
     * Asks the grid listener for the view of the item.
     * @param item
     * @return the view, or null without a listener
     */
    private View createItemView(IPhotoManagerItem item) {
        View view = null;
        if (gridListener != null) {
            view = gridListener.getItemView(item, cellSize);
        }
        return view;
    }

    /**
     * Creates items for the grid based on photo
     * @param item
     */
    public void addItem(IPhotoManagerItem item) {
        View view = createItemView(item);

        // Without an IGridListener no view exists, and the item is skipped silently.
        if (view == null) {
            return;
        }
        attachDragListeners(view);
        // The item must be mapped before appendToSection, which looks it up by view.
        gridItems.put(view, item);
        appendToSection(view);
        // Only creates the animator; it starts on the next long press or restartDrag.
        startWobble(view);
    }

    /**
     * Empties the item map and every child of the three sections, placeholders included.
     */
    public void clear() {

        if (gridItems != null) {
            gridItems.clear();
        }

        typeZeroLayout.removeAllViews();
        typeOneLayout.removeAllViews();
        typeTwoLayout.removeAllViews();
    }

    /**
     * add item to parent layout according to its type
     * @param view
     */
    private void appendToSection(View view) {
        // The section comes from getWidth(); an item with any other value stays mapped but is
        // placed in no section.
        IPhotoManagerItem item = gridItems.getItemForView(view);
        RelativeLayout v = null;
        switch (item.getWidth()) {
            case TYPE_ROW:
                v = typeZeroLayout;
                break;
            case TYPE_HALF_ROW_LEFT:
                v = typeOneLayout;
                break;
            case TYPE_HALF_ROW_RIGHT:
                v = typeTwoLayout;
                break;
        }
        if (v == null) {
            //Unknown type.
            return;
        }
        //Hide empty view.
        if (v.getChildCount() > 0) {
            View questionable = v.getChildAt(0);
            Object t = questionable.getTag();
            if (t != null && (int) t == TYPE_EMPTY) {
                setViewVisible(v.getChildAt(0), false);
            }
        }
        if (view == null) {
            return;
        }
        // Child 0 is the placeholder, so the new slot is childCount - 1. With the placeholder and
        // four items present, the view gets slot 4 at x = 370, y = 370 (cellSize 340, gaps 30).
        int destination = v.getChildCount() - 1;
        Point out = getSlotPosition(destination);
        item.setPosition(destination);
        view.setX(out.x);
        view.setY(out.y);
        v.addView(view);
        // The section height grows to fit the new number of rows.
        updateLayoutHeight(v);
    }

    private void startWobble(View v) {
        // Rotates between -2 and 2 degrees, 100 ms per sweep, reversing endlessly at constant
        // speed.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "rotation", -2f, 2f);
        animation.setDuration(100);
        animation.setRepeatMode(ValueAnimator.REVERSE);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        wobbleAnimators.add(animation);
    }

    private void attachDragListeners(View view) {
        if (longClickListener == null) {
            longClickListener = v -> onItemLongClick(v);
        }

        if (clickListener == null) {
            clickListener = v -> onItemClick(v);
        }

        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);
    }

    /**
     * When an item is long-pressed, start dragging it,
     * enter edit mode and start the wobble.
     */
    private boolean onItemLongClick(View v) {
        // Clearing dragStartType makes the first drag-location event record where the drag began.
        dragStartType = -1;
        ClipData data = ClipData.newPlainText("", "");
        notifyDragStart(v);

        // Instantiates the drag shadow builder.
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
        // The view itself is the drag's local state; the drag listeners read it back with
        // getLocalState to find the item.
        v.startDrag(data, shadowBuilder, v, 0);
        // The original is hidden so only the shadow shows; ACTION_DRAG_ENDED makes it visible
        // again.
        v.setVisibility(View.INVISIBLE);
        beginDrag();
        resumeWobble();
        // Returning false reports the long press as not consumed.
        return false;
    }

    private void onItemClick(View v) {
        if (gridListener != null) {
            // A tap on an item view is reported through onItemAdded with that view's item.
            IPhotoManagerItem ph = gridItems.getItemForView(v);
            gridListener.onItemAdded(ph);
        }
    }

    private void onEmptyClick(int type, View v) {
        if (gridListener != null) {
            gridListener.onSelectionChanged(type);
        }
    }

    /**
     * Re-enters edit mode and the wobble without starting a system drag; the next drag's first
     * location event records its origin.
     */
    public void restartDrag() {
        dragStartType = -1;
        beginDrag();
        resumeWobble();
    }

    private void beginDrag() {
        dragging = true;
        if (gridListener != null) {
            gridListener.setEditMode(true);
        }
    }

    void notifyDragStart(View v) {
        if (initListener != null) {
            initListener.onViewAdded(v);
        }
    }

    void notifyDragEnd(View v) {
        if (initListener != null) {
            initListener.onViewRemoved(v);
        }
    }

    public void endDrag() {
        dragging = false;
        stopWobble();
        if (gridListener != null) {
            gridListener.setEditMode(dragging);
        }
    }

    private void stopWobble() {
        // Ending a running animator stops the wobble; the rotation is then set to 0 so the view is
        // left upright, and onViewAdded is sent for each stopped view.
        for (ObjectAnimator wobble : wobbleAnimators) {
            if (wobble != null) {
                if (wobble.isRunning()) {
                    wobble.end();
                    View v = (View) wobble.getTarget();
                    if (v == null) {
                        continue;
                    }
                    v.setRotation(0);
                    notifyDragStart(v);
                }
            }
        }
    }

    private void resumeWobble() {
        // Starts each idle animator and sends onViewRemoved for its view, the reverse of the
        // notice in stopWobble.
        for (ObjectAnimator wobble : wobbleAnimators) {
            if (wobble != null) {
                if (!wobble.isRunning()) {
                    wobble.start();
                    View v = (View) wobble.getTarget();
                    if (v == null) {
                        continue;
                    }
                    notifyDragEnd(v);
                }
            }
        }
    }

    private Point getSlotPosition(int destination) {
        Point dest = new Point();
        // Maps a slot to a pixel offset within a section: slot 5 is row 1, column 2, giving (2 *
        // 370, 370) = (740, 370) with cellSize 340 and gaps 30.
        int row = destination / 3;
        int column = destination % 3;
        dest.set(column * (cellSize + margin), row * (cellSize + gutter));
        return dest;
    }

    private void reflowItems(int destType, int destIndex, IPhotoManagerItem changed) {
        // Live preview during a drag. It takes a sorted snapshot of all items and replaces the
        // dragged item with a resized copy for the target section and slot. It then rebuilds all
        // three sections in list order and animates each view from its previous place.
        HashMap<View, IPhotoManagerItem> mapItems = gridItems.getViewToItemMap();
        ArrayList<IPhotoManagerItem> items = new ArrayList<>();
        IPhotoManagerItem newItem;

        items.addAll(mapItems.values());
        sortItems(items);

        int dropIndex = 0;

        int draggedIndex = 0;
        boolean indexExists = false;

        if (changed != null) {

            // The copy takes the target section and slot; the loop below compares getWidth() with
            // the section and getHeight() with the slot.
            newItem = changed.resize(destType, destIndex);

            for (int i = 0; i < items.size(); i++) {
                IPhotoManagerItem item = items.get(i);

                // An item already in the target slot marks the insertion point; it and the later
                // items of that section have their stored slot raised by one.
                if (item.getWidth() == destType && item.getHeight() == destIndex) {
                    indexExists = true;
                    draggedIndex = i;
                }

                if (item.getWidth() == destType) {

                    // Items from the occupied slot on move one place further.
                    item.setPosition(item.getHeight() + (indexExists ? 1 : 0));

                    dropIndex = i;

                }

                View v = gridItems.getViewForItem(item);
                // Current on-screen position, the start point of this item's move animation.
                itemPositions.put(item.getId(), new Point((int) v.getX(), (int) v.getY()));
            }

            items.remove(changed);
            // The same view is re-mapped to the resized copy, so the view follows the item into
            // its new section.
            View v = gridItems.getViewForItem(changed);
            gridItems.removeItem(changed);
            //Change the type.
            gridItems.put(v, newItem);

            // Inserting at the occupied item's list index puts the copy before it. With A, B, C in
            // slots 0–2 of section 1 and X listed after them, dropping X on section 1 slot 1 gives
            // A, X, B, C, which the rebuild numbers as slots 0–3. Otherwise the copy is appended
            // and lands after every item of its section.
            if (indexExists) {
                //Replace dragged.
                items.add(draggedIndex, newItem);
            } else if (items.size() < dropIndex) {
                items.add(dropIndex, newItem);
            } else {
                items.add(newItem);
            }
        }

        // Rebuild from scratch: the sections are cleared, the placeholders return as shown child
        // 0, then the items are added in list order.
        typeZeroLayout.removeAllViews();
        typeOneLayout.removeAllViews();
        typeTwoLayout.removeAllViews();

        typeZeroLayout.addView(typeZeroEmptyView);
        typeOneLayout.addView(typeOneEmptyView);
        typeTwoLayout.addView(typeTwoEmptyView);

        setViewVisible(typeZeroEmptyView, true);
        setViewVisible(typeOneEmptyView, true);
        setViewVisible(typeTwoEmptyView, true);

        ArrayList<Animator> moveAnims = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {

            IPhotoManagerItem item = items.get(i);
            View v = gridItems.getViewForItem(item);
            RelativeLayout layout = null;

            switch (item.getWidth()) {
                case TYPE_ROW:
                    layout = typeZeroLayout;
                    break;
                case TYPE_HALF_ROW_LEFT:
                    layout = typeOneLayout;
                    break;
                case TYPE_HALF_ROW_RIGHT:
                    layout = typeTwoLayout;
                    break;
            }

            if (layout == null) {
                continue;
            }

            //Hide empty view.
            if (layout.getChildCount() > 0) {
                View questionable = layout.getChildAt(0);
                Object t = questionable.getTag();
                if (t != null && (int) t == TYPE_EMPTY) {
                    setViewVisible(layout.getChildAt(0), false);
                }
            }
            if (v == null) {
                continue;
            }
            // Slots are reassigned from the order of addition, so the gap left by a moved item
            // closes up.
            int destination = layout.getChildCount() - 1;
            Point out = getSlotPosition(destination);
            item.setPosition(destination);

            v.setX(out.x);
            v.setY(out.y);

            layout.addView(v);

            if (changed != null && item.getId().equals(changed.getId())) {
                // The dragged item's view stays hidden because the drag shadow stands for it.
                v.setVisibility(View.INVISIBLE);
            } else {
                v.setVisibility(View.VISIBLE);
            }

            Point p = itemPositions.get(item.getId());
            moveAnims.add(GridUtils.createMoveAnimator(v, p.x, p.y, out.x, out.y));

        }

        AnimatorSet moveSet = new AnimatorSet();
        // All move animations run together.
        moveSet.playTogether(moveAnims);
        moveSet.start();

        updateLayoutHeight(typeZeroLayout);
        updateLayoutHeight(typeOneLayout);
        updateLayoutHeight(typeTwoLayout);
    }

    /**
     * Orders by section code, ascending.
     */
    private static int compareByType(IPhotoManagerItem first, IPhotoManagerItem second) {
        return first.getWidth() == second.getWidth()
                ? 0 : (first.getWidth() > second.getWidth() ? 1 : -1);
    }

    /**
     * Orders by slot within one section and treats items of different sections as equal; for equal
     * slots it returns -1.
     */
    private static int compareByPosition(IPhotoManagerItem first, IPhotoManagerItem second) {
        return first.getWidth() == second.getWidth()
                ? (first.getHeight() > second.getHeight() ? 1 : -1) : 0;
    }

    /**
     * Two stable passes: first by section, then by slot, with items of different sections compared
     * as equal.
     */
    private void sortItems(ArrayList<IPhotoManagerItem> items) {
        Collections.sort(items, (first, second) -> compareByType(first, second));
        Collections.sort(items, (first, second) -> compareByPosition(first, second));
    }

    /**
     * Same rebuild as reflowItems, without recording positions or animating. It is used for the
     * final layout on drop and, with a null item, to re-lay out the remaining items after
     * removeItem.
     */
    private void previewDrop(IPhotoManagerItem changed, int destType, int destIndex) {
        HashMap<View, IPhotoManagerItem> mapItems = gridItems.getViewToItemMap();
        ArrayList<IPhotoManagerItem> items = new ArrayList<>();
        IPhotoManagerItem newItem;

        items.addAll(mapItems.values());
        sortItems(items);

        int dropIndex = 0;

        int draggedIndex = 0;
        boolean indexExists = false;

        if (changed != null) {

            newItem = changed.resize(destType, destIndex);

            for (int i = 0; i < items.size(); i++) {
                IPhotoManagerItem item = items.get(i);

                if (item.getWidth() == destType && item.getHeight() == destIndex) {
                    indexExists = true;
                    draggedIndex = i;
                }

                if (item.getWidth() == destType) {

                    // Items from the occupied slot on move one place further.
                    item.setPosition(item.getHeight() + (indexExists ? 1 : 0));

                    dropIndex = i;

                }
            }

            items.remove(changed);
            View v = gridItems.getViewForItem(changed);
            gridItems.removeItem(changed);
            //Change the type.
            gridItems.put(v, newItem);

            if (indexExists) {
                //Replace dragged.
                items.add(draggedIndex, newItem);
            } else if (items.size() < dropIndex) {
                items.add(dropIndex, newItem);
            } else {
                items.add(newItem);
            }
        }

        typeZeroLayout.removeAllViews();
        typeOneLayout.removeAllViews();
        typeTwoLayout.removeAllViews();

        typeZeroLayout.addView(typeZeroEmptyView);
        typeOneLayout.addView(typeOneEmptyView);
        typeTwoLayout.addView(typeTwoEmptyView);

        setViewVisible(typeZeroEmptyView, true);
        setViewVisible(typeOneEmptyView, true);
        setViewVisible(typeTwoEmptyView, true);

        for (int i = 0; i < items.size(); i++) {

            IPhotoManagerItem item = items.get(i);
            View v = gridItems.getViewForItem(item);
            RelativeLayout layout = null;

            switch (item.getWidth()) {
                case TYPE_ROW:
                    layout = typeZeroLayout;
                    break;
                case TYPE_HALF_ROW_LEFT:
                    layout = typeOneLayout;
                    break;
                case TYPE_HALF_ROW_RIGHT:
                    layout = typeTwoLayout;
                    break;
            }

            if (layout == null) {
                continue;
            }

            // A non-Integer tag on child 0 would throw on the cast; that is logged and the item is
            // still placed.
            try {
                //Hide empty view.
                if (layout.getChildCount() > 0) {
                    View questionable = layout.getChildAt(0);
                    Object t = questionable.getTag();
                    if (t != null && (int) t == TYPE_EMPTY) {
                        setViewVisible(layout.getChildAt(0), false);
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            if (v == null) {
                continue;
            }
            int destination = layout.getChildCount() - 1;
            Point out = getSlotPosition(destination);
            item.setPosition(destination);

            v.setX(out.x);
            v.setY(out.y);

            layout.addView(v);
        }

        updateLayoutHeight(typeZeroLayout);
        updateLayoutHeight(typeOneLayout);
        updateLayoutHeight(typeTwoLayout);
    }

    private void updateDropTarget(int targetIndex, int targetType, IPhotoManagerItem draggedItem) {
        // Location events arrive continuously, so a reflow runs only when the slot or section
        // under the pointer changes; the parameters shadow the fields they update.
        if (targetType != this.targetType || targetIndex != this.targetIndex) {
            this.targetType = targetType;
            this.targetIndex = targetIndex;
            reflowItems(targetType, targetIndex, draggedItem);
        }
    }

    public void removeItem(IPhotoManagerItem item) {
        //Find view.
        View targetView = null;
        // Matches by id rather than by object, so an item instance other than the stored one still
        // finds its view.
        for (Map.Entry<View, IPhotoManagerItem> pair : gridItems.getViewToItemMap().entrySet()) {
            if (item.getId().equals(pair.getValue().getId())) {
                targetView = pair.getKey();
                break;
            }
        }
        if (targetView == null) {
            return;
        }
        targetView.setOnClickListener(null);
        targetView.setOnLongClickListener(null);
        gridItems.removeView(targetView);
        // With no changed item the rebuild only re-lays out the remaining items. The removed view
        // is not re-added because it is gone from the map, and the slots after it close up.
        previewDrop(null, -1, -1);
        if (gridListener != null) {
            gridListener.onItemRemoved(item);
        }
    }

    private void updateLayoutHeight(RelativeLayout layout) {
        // The item count excludes the placeholder; rows round up, and each row takes cellSize + 10
        // + gutter. With 4 items, cellSize 340 and gutter 30 that is 2 rows and 760 px; an empty
        // section gets the one-row minimum of 370.
        int col = layout.getChildCount() - 1;
        int row = col / 3;
        row = col % 3 != 0 ? row + 1 : row;
        int height = row * (cellSize + 10 + gutter);
        int minimumHeight = cellSize + gutter;
        if (height < minimumHeight) {
            height = minimumHeight;
        }
        // The section's layout params are cast to GridLayout.LayoutParams, so each section has to
        // sit inside a GridLayout.
        int currentHeight = ((GridLayout.LayoutParams) layout.getLayoutParams()).height;
        if (currentHeight != height) {
            layout.getLayoutParams().height = height;
        }
    }

    private void setViewVisible(View v, boolean visible) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the view while keeping it in its layout.
            v.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Pushed by GridManagerScrollView; read by the next drag-location event.
        this.scrollY = scrollY;
    }

    public void setGridListener(IGridListener listener) {
        gridListener = listener;
    }

    /**
     * After this, addItem creates no views, and drag, click and edit-mode reports are dropped.
     */
    public void clearGridListener() {
        gridListener = null;
    }
}
