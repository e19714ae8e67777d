/*
 * Drives a start screen that shows two splash drawables and swaps them on request. The constructor
 * fills the primary and secondary images with random picks from the drawable array, each pick
 * differing from the index chosen just before it. nextPrimaryImage and nextSecondaryImage repeat
 * that pick. startTicker pushes a Boolean into tickLive on the main thread at a fixed period until
 * stopTicker disposes the subscription, which gives the observer a periodic signal.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class StartViewModel extends ParentViewModel {

    private int[] splashImages = {R.drawable.splash2, R.drawable.splash3, R.drawable.splash4, R.drawable.splash5,
            R.drawable.splash6, R.drawable.splash7};

    @Nullable
    private Disposable tickSubscription;
    private Boolean tickValue = Boolean.TRUE;
    private MutableLiveData<Boolean> tickLive = new MutableLiveData<>();
    private MutableLiveData<Integer> primaryImage = new MutableLiveData<>();
    private MutableLiveData<Integer> secondaryImage = new MutableLiveData<>();
    private Random random = new Random();
    /**
     * This is the index of the last pick and is shared by both image slots. Because it starts at
     * 0, the very first pick is never the first drawable.
     */
    private int index = 0;

    public StartViewModel(Application app){
        super(app);
        pickRandomIndex();
        this.primaryImage.setValue(splashImages[index]);
        pickRandomIndex();
        this.secondaryImage.setValue(splashImages[index]);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {} // keep empty

    // picks a random index different from the current one
    private void pickRandomIndex(){
        int older = index;
        // nextInt(length) yields 0 to 5 for the six drawables, and the loop draws again until the
        // result differs from the previous index. For example, a previous 3 is drawn again until
        // something other than 3 comes up, so consecutive picks never repeat.
        while (older == (index = random.nextInt(splashImages.length - 1 + 1)))
            ;
    }

    public void startTicker(){
        // The period is getTickPeriod() plus 3000 ms, which is 4000 ms, and the first tick also
        // waits that long.
        this.tickSubscription = Observable.interval(getTickPeriod() + 3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
    }

    public void stopTicker(){
        // The null check covers a stopTicker call made before startTicker has ever run.
        if(this.tickSubscription != null &&!this.tickSubscription.isDisposed()){
            this.tickSubscription.dispose();
        }
    }

    public void nextPrimaryImage(){
        pickRandomIndex();
        this.primaryImage.setValue(splashImages[index]);
    }

    public void nextSecondaryImage(){
        pickRandomIndex();
        this.secondaryImage.setValue(splashImages[index]);
    }

    private void onTick(Long aLong) throws Exception {
        // setValue is allowed here because observeOn delivers each tick on the main thread.
        tickLive.setValue(this.tickValue);
    }

    public long getTickPeriod(){
        return 1000;
    }

    public MutableLiveData<Boolean> getTickLive() {
        return tickLive;
    }

    public MutableLiveData<Integer> getPrimaryImage() {
        return primaryImage;
    }

    public MutableLiveData<Integer> getSecondaryImage() {
        return secondaryImage;
    }
}
