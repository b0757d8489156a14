// Stand-in for RxTextTool of the RxTool library, which no registry serves: builds spanned text.
// Each style call applies to the text given just before it (by getBuilder or append); an
// alignment applies to the whole text.
package com.tamsiree.rxkit;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class RxTextTool {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;
        private Layout.Alignment align;

        Builder(CharSequence first) {
            append(first);
        }

        public Builder append(CharSequence piece) {
            start = text.length();
            text.append(piece);
            return this;
        }

        private Builder span(Object span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public SpannableStringBuilder create() {
            if (align != null) {
                text.setSpan(new AlignmentSpan.Standard(align), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return text;
        }

        public void into(TextView view) {
            view.setText(create());
        }
    }
}
