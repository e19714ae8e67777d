/*
 * Static checks for sign-up style input. Boolean predicates cover character set, minimum length,
 * e-mail form and age bounds, while the ValidationResult validators pair each failure with a
 * localized message from App. Every string check handles null and empty input through
 * TextUtils.isEmpty first, so none of them throws on null. The result validators report that case
 * as a required-field error before testing any other rule.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.validator;

import android.text.TextUtils;
import android.util.Patterns;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorHelper
{
    /**
     * True only when every character is a Unicode letter, digit or underscore.
     * Character.isLetterOrDigit also accepts non-ASCII letters, so "é_1" passes, while "a-b" fails
     * at the hyphen.
     */
    public static boolean isAlphanumericUnderscore(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return false;
        }

        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_')
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isAtLeastFourChars(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return false;
        }
        return str.length() >= 4;
    }

    public static boolean isValidEmail(String email)
    {
        if (TextUtils.isEmpty(email))
        {
            return false;
        }
        // Patterns.EMAIL_ADDRESS must match the whole string, not just a part of it.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            return false;
        }
        return true;
    }

    public static boolean isAtLeastSixChars(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return false;
        }
        return str.length() >= 6;
    }

    public static ValidationResult validateRequired(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        }
        return ValidationResult.valid();
    }

    public static ValidationResult validatePassword(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        }
        // Lookaheads require at least one uppercase letter, one lowercase letter, one digit and
        // one of #?!@$%^&*- anywhere in the string, with at least 8 characters in total. For
        // example, "Abcdef1!" passes, while "abcdef1!" fails because it has no uppercase letter.
        // The pattern is compiled again on every call.
        Pattern passwordPattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$");
        Matcher passwordMatcher = passwordPattern.matcher(str);
        if (!passwordMatcher.matches())
        {
            return new ValidationResult(false, App.getFormattedString(R.string.PasswordMustBeToCharacters, 8));
        }
        return ValidationResult.valid();
    }

    public static ValidationResult validateUsername(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        }
        // The checks run in a fixed order: character set, then minimum length, then maximum
        // length. So "a b" reports the character rule, while "ab" reports too short.
        if (!isAlphanumericUnderscore(str))
        {
            return new ValidationResult(false, App.getResString(R.string.UsernameCanOnlyBeLettersNumbersAndUnderscores));
        }
        int length = str.length();
        if (length < 6)
        {
            return new ValidationResult(false, App.getResString(R.string.YourUsernameIsTooShort));
        }
        if (length > 20)
        {
            return new ValidationResult(false, App.getResString(R.string.YourUsernameIsTooLong));
        }
        return ValidationResult.valid();
    }

    public static ValidationResult validateNickname(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        }
        if (!isAlphanumericUnderscore(str))
        {
            return new ValidationResult(false, App.getResString(R.string.UsernameCanOnlyBeLettersNumbersAndUnderscores));
        }
        int length = str.length();
        // Follows the same sequence as validateUsername but with a four-character minimum, so
        // "abcd" passes here and fails there.
        if (length < 4)
        {
            return new ValidationResult(false, App.getResString(R.string.YourUsernameIsTooShort));
        }
        if (length > 20)
        {
            return new ValidationResult(false, App.getResString(R.string.YourUsernameIsTooLong));
        }
        return ValidationResult.valid();
    }

    public static boolean isValidAgeRange(int from, int to)
    {
        // Both bounds must lie in 18..99 inclusive, and from must not exceed to. For example, (18,
        // 99) and (30, 30) pass, while (30, 25) and (17, 40) fail.
        return from <= to && isValidAge(from) && isValidAge(to);
    }

    public static boolean isValidAge(int number)
    {
        return number >= 18 && number <= 99;
    }
}
