/*
 * Draws a block of text as a Drawable whose intrinsic size is the measured text. The constructor
 * reads size, typeface, style and color from the theme's text appearance and passes them through
 * the same setters callers use. Setters that change the text or paint metrics rebuild a
 * StaticLayout in updateLayout, which also sets textBounds, the source of getIntrinsicWidth and
 * getIntrinsicHeight. Color goes through updateColor, which picks the ColorStateList entry for the
 * drawable's state, so state changes repaint only when that color differs.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TextDrawable extends Drawable {
  /**
   * Shared by every PatchProxy check in the class; when the proxy reports a call as supported, its
   * result is used and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Single-entry attribute list used to look up the theme's textAppearance style resource.
   */
  private static final int[] textAppearanceAttrs =
      new int[]{
        android.R.attr.textAppearance
      };

  /**
   * Order matters: the constructor's switch treats index 0 as size, 1 as typeface, 2 as style and
   * 3 as color.
   */
  private static final int[] textAttrs =
      new int[]{
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor
      };
  private TextPaint paint;
  private StaticLayout layout;
  /**
   * Intrinsic size source; set from the layout, emptied when no layout is built, and overwritten
   * by onBoundsChange.
   */
  private Rect textBounds;
  private CharSequence text;
  private Resources resources;
  private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
  private ColorStateList textColor;
  private Path textPath;

  public TextDrawable(Context context) {
    this.text = "";
    this.resources = context.getResources();
    textBounds = new Rect();
    paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    paint.density = this.resources.getDisplayMetrics().density;
    paint.setDither(true);

    // parseAttrbutes
    int attrTextSize = 15;
    // -1 here and for the typeface means the appearance supplied no value; the size fallback just
    // above is in raw pixels.
    int textStyle = -1;
    int attrTypeface = -1;
    ColorStateList textColor = null;


    TypedArray arr = context.getTheme().obtainStyledAttributes(textAppearanceAttrs);
    // -1 marks a theme without a textAppearance, in which case every default below stands.
    int textAppearanceId = arr.getResourceId(0, -1);
    // Recycled as soon as the id is read, since TypedArray instances are pooled by the framework.
    arr.recycle();

    TypedArray textArr = null;
    if (textAppearanceId != -1) {
      textArr = context.obtainStyledAttributes(textAppearanceId, textAttrs);
    }

    if (textArr != null) {
      // getIndex yields positions in textAttrs only for attributes the style defines, so absent
      // ones keep their defaults.
      for (int i = 0; i < textArr.getIndexCount(); i++) {
        int attr = textArr.getIndex(i);

        switch (attr) {
          case 0:
            attrTextSize = textArr.getDimensionPixelSize(attr, attrTextSize);
            break;

          case 1:
            attrTypeface = textArr.getInt(attr, attrTypeface);
            break;

          case 2:
            textStyle = textArr.getInt(attr, textStyle);
            break;

          case 3:
            textColor = textArr.getColorStateList(attr);
            break;

          default:
            break;
        }
      }

      textArr.recycle();
    }

    // Without a color in the appearance, opaque black is used, so the constructor never leaves
    // textColor null for updateColor.
    if (textColor == null) {
      textColor = ColorStateList.valueOf(0xFF000000);
    }
    // end
    setTextColorList(textColor);
    applyTextSize(attrTextSize);

    Typeface typeface = null;

    // Codes 1 to 3 pick the sans serif, serif and monospace families; any other value, including
    // -1, leaves the typeface null.
    switch (attrTypeface) {
      case 1:
        typeface = Typeface.SANS_SERIF;
        break;
      case 2:
        typeface = Typeface.SERIF;
        break;
      case 3:
        typeface = Typeface.MONOSPACE;
        break;
    }


    setTypefaceStyle(typeface, textStyle);
  }

  public void setText(CharSequence text) {
    if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1026,
        new Class[]{CharSequence.class}, void.class).isSupported) {
      return;
    }
    // Null becomes the empty string so layout measurement always has text to measure.
    this.text = text == null ? "" : text;
    updateLayout();
  }

  public void setTextSize(int unit, float value) {
    if (PatchProxy.proxy(new Object[]{new Integer(unit), new Float(value)}, this, changeQuickRedirect, false, 1029,
        new Class[]{int.class, float.class}, void.class).isSupported) {
      return;
    }
    // Converts the value from the given unit, such as sp or dp, to pixels with the display metrics
    // before applying it.
    applyTextSize(TypedValue.applyDimension(
        unit, value, resources.getDisplayMetrics()));
  }

  private void applyTextSize(float value) {
    if (PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 1030,
        new Class[]{float.class}, void.class).isSupported) {
      return;
    }
    // An unchanged size skips the relayout and redraw.
    if (value != paint.getTextSize()) {
      paint.setTextSize(value);
      updateLayout();
    }
  }

  public void setTypeface(Typeface typeface) {
    if (PatchProxy.proxy(new Object[]{typeface}, this, changeQuickRedirect, false, 1035,
        new Class[]{Typeface.class}, void.class).isSupported) {
      return;
    }
    // Reference comparison: only a different Typeface object triggers a relayout.
    if (paint.getTypeface() != typeface) {
      paint.setTypeface(typeface);
      updateLayout();
    }
  }

  public void setTypefaceStyle(Typeface typeface, int textStyle) {
    if (PatchProxy.proxy(new Object[]{typeface, new Integer(textStyle)}, this, changeQuickRedirect, false, 1036,
        new Class[]{Typeface.class, int.class}, void.class).isSupported) {
      return;
    }
    // A positive style derives a styled typeface, starting from the default family when none is
    // given.
    if (textStyle > 0) {

      if (typeface == null)
        typeface = Typeface.defaultFromStyle(textStyle);
      else
        typeface = Typeface.create(typeface, textStyle);

      setTypeface(typeface);
      // now compute what (if any) algorithmic styling is needed
      int typefaceStyle = typeface != null ? typeface.getStyle() : 0;
      // need holds requested style bits the typeface cannot supply; requesting BOLD|ITALIC (3)
      // from a typeface whose style is BOLD (1) gives 2, so only italic is simulated.
      int need = textStyle & ~typefaceStyle;
      paint.setFakeBoldText((need & Typeface.BOLD) != 0);
      // A negative skew slants glyphs to the right, imitating italic.
      paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);

    } else {
      // Style values of 0 or less, including the constructor's -1, clear any simulated bold or
      // italic and use the typeface as given.
      paint.setFakeBoldText(false);
      paint.setTextSkewX(0);
      setTypeface(typeface);
    }
  }

  public void setTextColor(int color) {
    if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 1038,
        new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    setTextColorList(ColorStateList.valueOf(color));
  }

  public void setTextColorList(ColorStateList textColor) {
    if (PatchProxy.proxy(new Object[]{textColor}, this, changeQuickRedirect, false, 1039,
        new Class[]{ColorStateList.class}, void.class).isSupported) {
      return;
    }
    this.textColor = textColor;
    // Repaints only when the color resolved for the current state differs from the paint's.
    if (updateColor(getState())) {
      invalidateSelf();
    }
  }

  private void updateLayout() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1041,
        new Class[0], void.class).isSupported) {
      return;
    }
    if (textPath != null) {
      layout = null;
      textBounds.setEmpty();
    } else {

      /*
      Layout.getDesiredWidth returns floating point, but we will allocate
      an integer width. Hence, we will need to ceil it.
      */
      double ceiledWidth = Math.ceil(Layout.getDesiredWidth(text, paint));

      // The layout is exactly as wide as the text's desired width, so lines break only at explicit
      // newlines.
      layout = new StaticLayout(
          text, paint, (int) ceiledWidth, alignment, 1f, 0f, false);
      // Empty text gives a zero-wide layout and therefore empty bounds, which the intrinsic size
      // getters report as -1.
      textBounds.set(0, 0, layout.getWidth(), layout.getHeight());
    }

    invalidateSelf();
  }

  private boolean updateColor(int[] stateSet) {
    boolean stateful = false;

    PatchProxyResult result = PatchProxy.proxy(new Object[]{stateSet}, this, changeQuickRedirect, false, 1042,
        new Class[]{int[].class}, boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // -1 is the fallback when the color list has no entry for stateSet.
    int color = textColor.getColorForState(stateSet, -1);
    if (paint.getColor() != color) {
      paint.setColor(color);

      // True tells onStateChange and setTextColorList that a redraw is needed.
      stateful = true;
    }

    return stateful;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    if (PatchProxy.proxy(new Object[]{bounds}, this, changeQuickRedirect, false, 1043,
        new Class[]{Rect.class}, void.class).isSupported) {
      return;
    }
    // Replaces the measured size with the assigned bounds, so intrinsic width and height report
    // these bounds until the next updateLayout.
    textBounds.set(bounds);
  }

  @Override
  public boolean isStateful() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1044,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Only a color list that varies by state makes state changes matter to this drawable.
    return textColor.isStateful();
  }

  @Override
  public boolean onStateChange(int[] stateSet) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{stateSet}, this, changeQuickRedirect, false, 1045,
        new Class[]{int[].class}, boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return updateColor(stateSet);
  }

  @Override
  public int getIntrinsicHeight() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1046,
        new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // -1 tells callers there is no intrinsic size.
    return textBounds.isEmpty() ? -1
        : textBounds.bottom - textBounds.top;
  }

  @Override
  public int getIntrinsicWidth() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1047,
        new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return textBounds.isEmpty() ? -1
        : textBounds.right - textBounds.left;
  }

  @Override
  public void draw(Canvas canvas) {
    if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1048,
        new Class[]{Canvas.class}, void.class).isSupported) {
      return;
    }
    Rect bounds = getBounds();
    // Saved and restored around the translation so the offset to the bounds' top-left corner does
    // not carry into later drawing.
    int cc = canvas.save();
    canvas.translate(bounds.left, bounds.top);
    if (textPath == null)
      layout.draw(canvas);
    else
      canvas.drawTextOnPath(text.toString(), textPath, 0, 0, paint);
    canvas.restoreToCount(cc);
  }

  @Override
  public void setAlpha(int alpha) {
    if (PatchProxy.proxy(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, 1049,
        new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    if (paint.getAlpha() != alpha) {
      paint.setAlpha(alpha);
    }

  }

  @Override
  public int getOpacity() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1050,
        new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Reported as translucent since text leaves most of its bounds transparent.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    if (PatchProxy.proxy(new Object[]{cf}, this, changeQuickRedirect, false, 1051,
        new Class[]{ColorFilter.class}, void.class).isSupported) {
      return;
    }
    if (paint.getColorFilter() != cf) {
      paint.setColorFilter(cf);
    }
  }
}
