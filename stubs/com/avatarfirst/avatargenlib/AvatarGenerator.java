// Stand-in for the avatar library's AvatarGenerator: builds a square (or, after toCircle(), round)
// picture of the label's first letter, upper-cased and white, on the given background colour.
package com.avatarfirst.avatargenlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import java.util.Locale;

public class AvatarGenerator {
    public static class AvatarBuilder {
        private final Context context;
        private int textSize = 16;
        private String label = "";
        private int avatarSize = 100;
        private boolean circle;
        private int backgroundColor = 0xFF888888;

        public AvatarBuilder(Context context) {
            this.context = context;
        }

        public AvatarBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public AvatarBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AvatarBuilder setAvatarSize(int avatarSize) {
            this.avatarSize = avatarSize;
            return this;
        }

        public AvatarBuilder toCircle() {
            this.circle = true;
            return this;
        }

        public AvatarBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public BitmapDrawable build() {
            Bitmap bitmap = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(backgroundColor);
            float half = avatarSize / 2f;
            if (circle) {
                canvas.drawCircle(half, half, half, paint);
            } else {
                canvas.drawRect(0, 0, avatarSize, avatarSize, paint);
            }
            String letter = label.isEmpty()
                    ? "" : label.substring(0, 1).toUpperCase(Locale.getDefault());
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
            canvas.drawText(letter, half, half - (paint.descent() + paint.ascent()) / 2, paint);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }
}
