/*
 * Keeps a text-editor model that survives recreation through a Bundle and checks its trimmed text
 * against the model's maximum length. restoreState replaces the default model with the saved one,
 * and validate reads the model's current value each time it is called, so it reflects the latest
 * edits.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class SimpleTextEditorViewModel extends ParentViewModel {

    private SimpleTextEditorModel model = new SimpleTextEditorModel();
    private ObservableInt textLength = new ObservableInt();

    public SimpleTextEditorViewModel(Application app) {
        super(app);
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved model is taken first and then removed, so the same bundle no longer
            // carries it.
            model = SimpleTextEditorModel.fromBundle(savedInstanceState);
            SimpleTextEditorModel.removeFromBundle(savedInstanceState);
        }
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null)
            SimpleTextEditorModel.putInBundle(outState, model);
    }

    public  ValidationResult validate() {
        String text = getModel().getValue().get();
        int maxSize = getModel().getMaxLength();
        // Null text counts as empty, and surrounding whitespace is not counted: with a maximum of
        // 10, "  hello world  " trims to 11 characters and fails, while "  hello  " passes.
        String trimmedText = StringUtil.nullToEmpty(text).trim();
        if (trimmedText.length() > maxSize)
            return new ValidationResult(false, getModel().getTitle(), App.getResString(R.string.toLongText));
        return ValidationResult.valid();
    }

    public ObservableInt getTextLength() {
        return textLength;
    }

    public SimpleTextEditorModel getModel() {
        return model;
    }
}
