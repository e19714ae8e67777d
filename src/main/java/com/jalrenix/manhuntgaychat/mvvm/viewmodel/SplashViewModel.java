/*
 * Runs a startup check on a background thread and reports its progress through an observable
 * state. startInit builds an RxJava observable that reads the stored session from the database on
 * the io scheduler and delivers IN_PROGRESS, then DONE_AUTH or DONE, to the LiveData. A failure
 * ends in ERROR instead. startInit does nothing unless the state is NOT_INIT or unset, so reset
 * has to be called before the check can run again.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabaseInitializer;
import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashViewModel extends ParentViewModel {
    public enum INIT_STATES {
        NOT_INIT,
        IN_PROGRESS,
        DONE,
        DONE_AUTH,
        ERROR
    }

    private final MutableLiveData<INIT_STATES> state = new MutableLiveData<>();

    public SplashViewModel(Application app){
        super(app);
        state.setValue(INIT_STATES.NOT_INIT);
    }

    public synchronized void reset() {
        state.setValue(INIT_STATES.NOT_INIT);
    }

    public synchronized void startInit() {
        // This guard stops a second call from starting another database read once the state has
        // left NOT_INIT.
        if (state.getValue() == null || state.getValue() == INIT_STATES.NOT_INIT) {
            createInitObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state::postValue,
                            this::onInitError);
        }
    }

    private Observable<INIT_STATES> createInitObservable(){
        return Observable.create(SplashViewModel::runInit);
    }

    /**
     * Errors arrive here after runInit has logged them and passed them to onError. Only ERROR is
     * posted, and the throwable itself is not kept.
     */
    private void onInitError(Throwable throwable) throws Exception {
        state.postValue(INIT_STATES.ERROR);
    }

    private static void runInit(ObservableEmitter<INIT_STATES> emitter) throws Exception {
        try {
            emitter.onNext(INIT_STATES.IN_PROGRESS);
            SessionEntity session = AppDatabaseInitializer.getInstance().getDatabase().getSessionDao().getSession();
            // DONE_AUTH is emitted only when a session row exists and its remember flag is set. A
            // missing session, or one without the flag, gives DONE.
            emitter.onNext((session != null && session.isRemember()) ? INIT_STATES.DONE_AUTH : INIT_STATES.DONE);
            emitter.onComplete();
        } catch (Exception e) {
            Logger.logError("SplashViewModel", e);
            emitter.onError(e);
        }
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {} // keep empty

    @Override
    public void saveState(@Nullable Bundle outState) {} // keep empty

    public MutableLiveData<INIT_STATES> getState() {
        return state;
    }
}
