/*
 * Draws text justified to the view's width, breaking lines character by character by measured
 * width or at '\n'. onMeasure sizes the view for wrap_content and stores the line count in
 * textLines, which onDraw then walks. Each drawn line is either left-aligned or spread with equal
 * gaps between characters. When maxLines is exceeded, the last allowed line is cut and ends in
 * "...". An optional header prefix set by addHeader is prepended by setText and drawn in its own
 * colour, so addHeader must come before setText.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.UiUtil;

public class AutoAlignTextView extends View {
    private Context context;
    private String text;
    private float textSize;
    private float lineSpace;
    private int maxLines;
    /**
     * textLines is written by onMeasure and read by onDraw, so a draw relies on the preceding
     * measure.
     */
    private int textLines, textColor;
    private String textHeader;
    private int headerColor;
    private boolean isBold;
    /**
     * Padding is copied at construction; measuring and drawing use these copies.
     */
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;
    private Paint paint;
    /**
     * Captured once from the paint, so line height reflects the text size at construction.
     */
    private Paint.FontMetrics fontMetrics;

    public AutoAlignTextView(Context context) {
        super(context);
        this.context = context;
        initAttr(null);
        initData();
    }

    public AutoAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttr(attrs);
        initData();
    }

    public AutoAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs);
        initData();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AutoAlignTextView);
        // -1 means no line limit; only positive values are enforced.
        maxLines = a.getInteger(R.styleable.AutoAlignTextView_maxLines, -1);
        textSize = a.getDimension(R.styleable.AutoAlignTextView_textSize, UiUtil.dipTopx(context, 16));
        lineSpace = a.getDimension(R.styleable.AutoAlignTextView_lineSpace, UiUtil.dipTopx(context, 0));
        textColor = a.getColor(R.styleable.AutoAlignTextView_textColor, 0xff000000);
        text = a.getString(R.styleable.AutoAlignTextView_text);
        isBold = a.getBoolean(R.styleable.AutoAlignTextView_bold, false);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        a.recycle();
    }

    public void initData() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setFakeBoldText(isBold);
        fontMetrics = paint.getFontMetrics();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float textWidth = TextUtils.isEmpty(text) ? 0 : paint.measureText(text);
        // For wrap_content, the width shrinks to the single-line width when it fits. Padding 10 +
        // 10 and text 100 within 300 gives 120; wider text keeps the given size.
        if (widthModel == MeasureSpec.AT_MOST || widthModel == MeasureSpec.UNSPECIFIED) {
            if (!(paddingLeft + textWidth + paddingRight > widthSize)) {
                widthSize = (int) (paddingLeft + textWidth + paddingRight);
            }
        }
        // One line's height, from the font's top to its bottom.
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        if (heightModel == MeasureSpec.AT_MOST || heightModel == MeasureSpec.UNSPECIFIED) {
            // An exact single-line fit with no newline needs no splitting.
            if (paddingLeft + textWidth + paddingRight == widthSize && (text == null || text.indexOf('\n') < 0)) {
                textLines = 1;
            } else {
                // Counts the lines by splitting the text the same way onDraw does.
                textLines = 0;
                String rest = text;
                // The loop ends when a line comes back empty, which happens when one character is
                // wider than the space; without that break it would never finish.
                while (!TextUtils.isEmpty(rest)) {
                    String line = getOneLineContent(rest, widthSize - paddingLeft - paddingRight, paint);
                    if (line.length() == 0) {
                        break;
                    }
                    rest = rest.substring(line.length());
                    textLines++;
                }
                textLines = Math.max(textLines, 1);
            }
            // Height is lines × textHeight plus the gaps between them: 3 lines of 50 px with 10 px
            // spacing and no padding gives 170.
            if (maxLines > 0 && textLines > maxLines) {
                heightSize = (int) (paddingBottom + paddingTop + maxLines * textHeight + (maxLines - 1) * lineSpace);
            } else {
                heightSize = (int) (paddingBottom + paddingTop + textLines * textHeight + (textLines - 1) * lineSpace);
            }
        } else {
            // With an exact height, the count is however many whole lines fit, with at least one:
            // 120 px over 50 px lines gives 2.
            textLines = (heightSize - paddingBottom - paddingTop < textHeight) ? 1 : (int) ((heightSize - paddingBottom - paddingTop) / textHeight);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first baseline's offset from the line top; with zero leading this is the ascent
        // above the baseline.
        float dis = fontMetrics.leading - fontMetrics.top;
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float allWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        String subText = text == null ? "" : text;
        for (int i = 0; i < textLines; i++) {
            String oneLineText = getOneLineContent(subText, allWidth, paint);
            int length = oneLineText.length();
            if (length == 0) {
                break;
            }
            // Adding '\n' to the last line makes drawOneLine left-align it instead of stretching
            // it.
            if (i == textLines - 1 && oneLineText.charAt(oneLineText.length() - 1) != '\n') {
                oneLineText += "\n";
            }
            boolean header = false;
            if (i == 0 && !TextUtils.isEmpty(textHeader)) {
                header = true;
            }
            // On the last allowed line, the final two visible characters become "..." and the
            // newline is kept if present. fitEllipsis then trims until the line fits.
            if (maxLines > 0 && i == maxLines - 1 && textLines > maxLines) {
                drawOneLine(oneLineText.length() >= 3 ? fitEllipsis(oneLineText.charAt(oneLineText.length() - 1) == '\n' ? (oneLineText.substring(0, oneLineText.length() - 3) + "...\n") : (oneLineText.substring(0, oneLineText.length() - 2) + "..."), allWidth, paint) : oneLineText, allWidth, paddingTop + i * (lineSpace + textHeight) + dis, paint, canvas, header);
                break;
            }
            drawOneLine(oneLineText, allWidth, paddingTop + i * (lineSpace + textHeight) + dis, paint, canvas, header);
            // length was taken before any '\n' was appended, so only the characters from the
            // source are consumed.
            subText = subText.substring(length, subText.length());
        }
    }

    /**
     * Drops body characters one at a time until body plus "..." fits, keeping the original ending
     * marker.
     */
    private String fitEllipsis(String line, float allWidth, Paint paint) {
        String end = line.endsWith("...\n") ? "...\n" : "...";
        String body = line.substring(0, line.length() - end.length());
        while (body.length() > 0 && paint.measureText(body + "...") > allWidth) {
            body = body.substring(0, body.length() - 1);
        }
        return body + end;
    }

    /**
     * The header prefix is part of the stored text, so drawOneLine can colour the first
     * textHeader.length() characters.
     */
    public void setText(String text) {
        this.text = text;
        if (!TextUtils.isEmpty(textHeader)) {
            this.text = textHeader + this.text;
        }
        requestLayout();
        invalidate();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
        invalidate();
    }

    /**
     * Greedy split: returns characters up to, but not including, the one that overflows allWidth,
     * or up to and including the first '\n'. It returns empty for empty text or an overwide first
     * character.
     */
    public String getOneLineContent(String text, float allWidth, Paint paint) {
        float curLength = 0;
        String cutText = "";
        for (int i = 0; i < text.length(); i++) {
            String addText = text.substring(i, i + 1);
            float addLength = paint.measureText(addText);
            curLength += addLength;
            if (curLength > allWidth) {
                return cutText;
            } else {
                cutText += text.substring(i, i + 1);
            }
            if ("\n".equals(addText)) {
                return cutText;
            }
        }
        return cutText;
    }

    /**
     * Lines ending in '\n' are drawn left-aligned. Other lines spread the spare width over
     * length-1 gaps: 300 px width, 240 px of text and 7 characters gives 6 gaps of 10 px.
     * Characters are placed one by one.
     */
    public void drawOneLine(String oneLineText, float allWidth, float drawY, Paint paint, Canvas canvas, boolean hasHeader) {
        if (hasHeader) {
            paint.setColor(headerColor);
            if (oneLineText.endsWith("\n")) {
                canvas.drawText(textHeader, paddingLeft, drawY, paint);
                paint.setColor(textColor);
                canvas.drawText(oneLineText.substring(textHeader.length(), oneLineText.length()), paddingLeft + paint.measureText(textHeader), drawY, paint);
                return;
            }
            // The header prefix is assumed to be at the start of this line; onDraw passes
            // hasHeader only for the first line.
            float allSpace = (allWidth - paint.measureText(oneLineText)) / (float) (oneLineText.length() - 1);
            float nowWidth = paddingLeft;
            for (int i = 0; i < oneLineText.length(); i++) {
                if (i < textHeader.length()) {
                    paint.setColor(headerColor);
                } else {
                    paint.setColor(textColor);
                }
                if (i == 0) {
                    canvas.drawText(oneLineText.substring(i, 1 + i), nowWidth, drawY, paint);
                } else {
                    nowWidth += allSpace + paint.measureText(oneLineText.substring(i - 1, i));
                    canvas.drawText(oneLineText.substring(i, i + 1), nowWidth, drawY, paint);
                }
            }
        } else {
            if (oneLineText.endsWith("\n")) {
                canvas.drawText(oneLineText, paddingLeft, drawY, paint);
                return;
            }
            float allSpace = (allWidth - paint.measureText(oneLineText)) / (float) (oneLineText.length() - 1);
            float nowWidth = paddingLeft;
            for (int i = 0; i < oneLineText.length(); i++) {
                if (i == 0) {
                    canvas.drawText(oneLineText.substring(i, 1 + i), nowWidth, drawY, paint);
                } else {
                    nowWidth += allSpace + paint.measureText(oneLineText.substring(i - 1, i));
                    canvas.drawText(oneLineText.substring(i, i + 1), nowWidth, drawY, paint);
                }
            }
        }
    }


    /**
     * Takes effect on the next setText call, which prepends the header and requests a new layout.
     */
    public void addHeader(String header, int headerColor) {
        this.textHeader = header;
        this.headerColor = headerColor;
    }
}
