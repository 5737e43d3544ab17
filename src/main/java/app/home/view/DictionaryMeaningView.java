/*
 * View that shows one dictionary meaning. The title shows the part of speech, and each definition
 * becomes a bulleted entry. An example, when present, is quoted and shown in a secondary color,
 * and in italics from API 28. The constructor inflates the layout and checks that both text views
 * exist, throwing with the name of the missing one. It then wraps them in a binding that setData
 * fills. Each setData call replaces both texts.
 */
package app.home.view;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import util.ViewFinder;

import com.bo.ios.launcher.model.DictionaryMeaning;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.view.TextViewExt;

import app.task.ContactThumbnailBinding;

public final class DictionaryMeaningView extends FrameLayout {
    public ContactThumbnailBinding binding;

    public DictionaryMeaningView(Context context) {
        super(context);
        // Inflated without a parent, so the root's own layout params are dropped. It is added
        // below with match-parent width and wrap-content height.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dictionary_meaning, null, false);
        // missingId tracks the id being looked up, so the exception names the missing child.
        int missingId = R.id.tvContent;
        // tvContent is checked first, so if both views are missing the message names tvContent.
        TextViewExt content = ViewFinder.findChildViewById(root, R.id.tvContent);
        if (content != null) {
            missingId = R.id.tvTitle;
            TextViewExt title = ViewFinder.findChildViewById(root, R.id.tvTitle);
            if (title != null) {
                // This cast requires the layout root to be a LinearLayout.
                binding = new ContactThumbnailBinding((LinearLayout) root, content, title, 16);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                addView(binding.getRoot(), layoutParams);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    public void setData(DictionaryMeaning meanings) {
        ((TextViewExt) binding.title).setText(meanings.getPartOfSpeech());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Example: definition "a fruit" with example "red apple" appends a fruit "red apple" plus
        // a newline, giving start 0, exampleStart 7 and end 20. An empty definition list leaves
        // the content empty.
        for (DictionaryMeaning.Definitions definition : meanings.getDefinitions()) {
            // start marks where this definition begins, and exampleStart where its example would begin.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(definition.getDefinition());
            int exampleStart = spannableStringBuilder.length();
            if (!TextUtils.isEmpty(definition.getExample())) {
                // The example is quoted after a space and ends with a newline. Without an example,
                // the newline follows the definition itself.
                spannableStringBuilder.append(" \"").append(definition.getExample()).append("\"").append("\n");
                // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from taking on the
                // color.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.textColorSecondary)), exampleStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The TypefaceSpan(Typeface) constructor exists only from API 28. Older devices
                // show the example colored but not italic.
                if (Build.VERSION.SDK_INT >= 28) {
                    spannableStringBuilder.setSpan(new TypefaceSpan(BaseTypeface.getItalic()), exampleStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                spannableStringBuilder.append("\n");
            }

            // The bullet covers the whole entry, including its newline, so each definition becomes
            // its own bulleted paragraph.
            spannableStringBuilder.setSpan(new BulletSpan(12), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextViewExt) binding.content).setText(spannableStringBuilder);
    }
}
