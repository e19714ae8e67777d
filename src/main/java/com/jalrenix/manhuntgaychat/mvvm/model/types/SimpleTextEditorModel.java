/*
 * Carries one text-editing field between screens inside a Bundle. putInBundle stores the model as
 * a Serializable under a single fixed key, fromBundle reads it back and removeFromBundle deletes
 * it. The constructor with arguments makes id equal to title, which is how a receiver such as
 * SignUpModel.restoreState tells which field the returned value belongs to.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.io.Serializable;

public class SimpleTextEditorModel implements Serializable {

    private static final String ARGS_EDIT_TEXT_MODEL_KEY = SimpleTextEditorModel.class.getName().concat("ARGS_EDIT_TEXT_MODEL");

    private int maxLength;
    @NonNull
    private String title = StringUtil.EMPTY;
    @NonNull
    private String id = StringUtil.EMPTY;
    @NonNull
    private ObservableField<String> value;

    /**
     * Leaves title and id empty and value unset.
     */
    public SimpleTextEditorModel() {
        value = new ObservableField<>();
    }

    @Nullable
    public static SimpleTextEditorModel fromBundle(Bundle arguments) {
        try {
            // A null Bundle gives null. Any failure, including a ClassCastException when another
            // type sits under the key, is logged and also turns into null.
            return arguments == null ? null : (SimpleTextEditorModel) arguments.getSerializable(ARGS_EDIT_TEXT_MODEL_KEY);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public SimpleTextEditorModel(@NonNull String title,
                                 int maxLength,
                                 @NonNull String value) {
        this.value = new ObservableField<>();
        this.title = this.id = title;
        this.maxLength = maxLength;
        this.value.set(value);
    }

    public static void putInBundle(Bundle arguments, SimpleTextEditorModel editTextModel) {
        // A null Bundle or model makes this a no-op.
        if (arguments != null && editTextModel != null) {
            arguments.putSerializable(ARGS_EDIT_TEXT_MODEL_KEY, editTextModel);
        }
    }

    public static void removeFromBundle(Bundle arguments) {
        if (arguments == null) return;
        arguments.remove(ARGS_EDIT_TEXT_MODEL_KEY);
    }

    public int getMaxLength() {
        return maxLength;
    }

    @NonNull
    public ObservableField<String> getValue() {
        return value;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
