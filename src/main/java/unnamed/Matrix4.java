/*
 * Works on 4x4 float matrices held as flat 16-entry arrays. Entries 12 and 13 carry x and y
 * translation, and entries 3, 7 and 15 form the perspective divisor. The static helpers take the
 * raw array and write results back into it or into the given FloatRect; when an array has fewer
 * than 16 entries they leave their inputs unchanged. projectPoint and transformBounds treat inputs
 * as 2D points with z = 0, dividing by the perspective term and using zero when its inverse is not
 * finite. The class itself wraps an array to give value equality and a printable form.
 */
package unnamed;

import java.util.Arrays;
import kotlin.text.StringsKt;

public final class Matrix4 {
    /**
     * The constructor stores the caller's array itself, so changes the static helpers make through
     * that array show through this instance.
     */
    public final float[] elements;

    public Matrix4(float[] elements) {
        this.elements = elements;
    }

    /**
     * Returns a new array on each call, so callers may mutate it in place with translate or
     * multiply.
     */
    public static float[] identity() {
        return new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
        };
    }

    // The point packs x in the high 32 bits and y in the low 32 bits.
    public static final long projectPoint(long point, float[] elements) {
        // Computes x' = (e0*x + e4*y + e12)/w and y' = (e1*x + e5*y + e13)/w, with w = e3*x + e7*y
        // + e15. For example, after translate(identity, 5, 7) the point (1, 2) gives w = 1 and
        // maps to (6, 9).
        if (elements.length >= 16) {
            float m1 = elements[0];
            float m2 = elements[1];
            float m3 = elements[3];
            float m4 = elements[4];
            float m5 = elements[5];
            float m6 = elements[7];
            float m7 = elements[12];
            float m8 = elements[13];
            float m9 = elements[15];
            // Shifting right and casting to int recovers the raw bits of x; the low-half mask
            // recovers y.
            float x = Float.intBitsToFloat((int) (point >> 32));
            float y = Float.intBitsToFloat((int) (point & 4294967295L));
            float inverseW = 1.0f / ((m6 * y) + (m3 * x) + m9);
            // A non-finite perspective factor collapses the point to zero
            if ((Float.floatToRawIntBits(inverseW) & Integer.MAX_VALUE) >= 2139095040) {
                inverseW = 0.0f;
            }
            float projectedY = ((m5 * y) + (m2 * x) + m8) * inverseW;
            // Each float's bits are masked to 32 bits before packing, so sign extension of a
            // negative projected y cannot overwrite the x half.
            return (Float.floatToRawIntBits(projectedY) & 4294967295L) | (((long) Float.floatToRawIntBits((((m4 * y) + (m1 * x) + m7) * inverseW)) & 4294967295L) << 32);
        }
        return point;
    }

    // Maps the four corners and stores their bounding box back into bounds.
    public static final void transformBounds(float[] elements, FloatRect bounds) {
        // Each corner goes through the same formula as projectPoint with its own divisor, so
        // identity leaves the box unchanged. A corner whose inverse divisor is forced to 0 lands
        // at (0, 0) and still widens the result.
        if (elements.length >= 16) {
            float m1 = elements[0];
            float m2 = elements[1];
            float m3 = elements[3];
            float m4 = elements[4];
            float m5 = elements[5];
            float m6 = elements[7];
            float m7 = elements[12];
            float m8 = elements[13];
            float m9 = elements[15];
            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;
            // Corners are taken in the order (left, top), (left, bottom), (right, top), (right,
            // bottom).
            float w1 = 1.0f / ((m3 * left) + (m6 * top) + m9);
            if ((Float.floatToRawIntBits(w1) & Integer.MAX_VALUE) >= 2139095040) {
                w1 = 0.0f;
            }
            float x1 = ((m4 * top) + (m1 * left) + m7) * w1;
            float y1 = ((m5 * top) + (m2 * left) + m8) * w1;
            float w2 = 1.0f / ((m3 * left) + (m6 * bottom) + m9);
            if ((Float.floatToRawIntBits(w2) & Integer.MAX_VALUE) >= 2139095040) {
                w2 = 0.0f;
            }
            float x2 = ((m4 * bottom) + (m1 * left) + m7) * w2;
            float y2 = ((m5 * bottom) + (m2 * left) + m8) * w2;
            float w3 = 1.0f / ((m3 * right) + (m6 * top) + m9);
            if ((Float.floatToRawIntBits(w3) & Integer.MAX_VALUE) >= 2139095040) {
                w3 = 0.0f;
            }
            float x3 = ((m4 * top) + (m1 * right) + m7) * w3;
            float y3 = ((m5 * top) + (m2 * right) + m8) * w3;
            float w4 = 1.0f / ((m3 * right) + (m6 * bottom) + m9);
            if ((Float.floatToRawIntBits(w4) & Integer.MAX_VALUE) >= 2139095040) {
                w4 = 0.0f;
            }
            float x4 = ((m4 * bottom) + (m1 * right) + m7) * w4;
            float y4 = w4 * ((m5 * bottom) + (m2 * right) + m8);
            // Min and max run over all four corners, so a flip still gives an ordered box for
            // finite results; with e0 = -1, left 2 and right 5 become left -5 and right -2.
            bounds.left = Math.min(Math.min(Math.min(x1, x2), x3), x4);
            bounds.top = Math.min(Math.min(Math.min(y1, y2), y3), y4);
            bounds.right = Math.max(Math.max(Math.max(x1, x2), x3), x4);
            bounds.bottom = Math.max(Math.max(Math.max(y1, y2), y3), y4);
        }
    }

    /**
     * Overwrites every entry in place with the same pattern identity() returns and keeps the
     * caller's array reference.
     */
    public static final void setIdentity(float[] elements) {
        if (elements.length >= 16) {
            elements[0] = 1.0f;
            elements[1] = 0.0f;
            elements[2] = 0.0f;
            elements[3] = 0.0f;
            elements[4] = 0.0f;
            elements[5] = 1.0f;
            elements[6] = 0.0f;
            elements[7] = 0.0f;
            elements[8] = 0.0f;
            elements[9] = 0.0f;
            elements[10] = 1.0f;
            elements[11] = 0.0f;
            elements[12] = 0.0f;
            elements[13] = 0.0f;
            elements[14] = 0.0f;
            elements[15] = 1.0f;
        }
    }

    /**
     * Stores the product in the first array, with result[4i+j] = sum over k of first[4i+k] *
     * second[4k+j]. All 32 inputs are read into locals before any write, so the first array can be
     * overwritten in place, and passing the same array twice squares it.
     */
    public static final void multiply(float[] elements, float[] elements2) {
        if (elements.length >= 16 && elements2.length >= 16) {
            float m1 = elements[0];
            float m2 = elements2[0];
            float m3 = elements[1];
            float m4 = elements2[4];
            float m5 = elements[2];
            float m6 = elements2[8];
            float m7 = elements[3];
            float m8 = elements2[12];
            float m9 = elements[4];
            float m10 = elements2[1];
            float m11 = elements[5];
            float m12 = elements2[5];
            float m13 = elements[6];
            float m14 = elements2[9];
            float m15 = elements[7];
            float m16 = elements2[13];
            float m17 = elements[8];
            float m18 = elements2[2];
            float m19 = elements[9];
            float m20 = elements2[6];
            float m21 = elements[10];
            float m22 = elements2[10];
            float m23 = elements[11];
            float m24 = elements2[14];
            float m25 = elements[12];
            float m26 = elements2[3];
            float m27 = elements[13];
            float m28 = elements2[7];
            float m29 = elements[14];
            float m30 = elements2[11];
            float m31 = elements[15];
            float m32 = elements2[15];
            elements[0] = (m3 * m4) + (m1 * m2) + (m5 * m6) + (m7 * m8);
            elements[1] = (m3 * m12) + (m1 * m10) + (m5 * m14) + (m7 * m16);
            elements[2] = (m3 * m20) + (m1 * m18) + (m5 * m22) + (m7 * m24);
            elements[3] = (m3 * m28) + (m1 * m26) + (m5 * m30) + (m7 * m32);
            elements[4] = (m11 * m4) + (m9 * m2) + (m13 * m6) + (m15 * m8);
            elements[5] = (m11 * m12) + (m9 * m10) + (m13 * m14) + (m15 * m16);
            elements[6] = (m11 * m20) + (m9 * m18) + (m13 * m22) + (m15 * m24);
            elements[7] = (m11 * m28) + (m9 * m26) + (m13 * m30) + (m15 * m32);
            elements[8] = (m19 * m4) + (m17 * m2) + (m21 * m6) + (m23 * m8);
            elements[9] = (m19 * m12) + (m17 * m10) + (m21 * m14) + (m23 * m16);
            elements[10] = (m19 * m20) + (m17 * m18) + (m21 * m22) + (m23 * m24);
            elements[11] = (m19 * m28) + (m17 * m26) + (m21 * m30) + (m23 * m32);
            elements[12] = (m4 * m27) + (m2 * m25) + (m6 * m29) + (m8 * m31);
            elements[13] = (m12 * m27) + (m10 * m25) + (m14 * m29) + (m16 * m31);
            elements[14] = (m20 * m27) + (m18 * m25) + (m22 * m29) + (m24 * m31);
            elements[15] = (m28 * m27) + (m26 * m25) + (m30 * m29) + (m32 * m31);
        }
    }

    /**
     * Only entries 12 to 15 change, with entry 12+r becoming e[r]*x + e[4+r]*y + e[12+r]; on
     * identity, translate(m, 5, 7) sets entries 12 and 13 to 5 and 7.
     */
    public static final void translate(float[] elements, float x, float y) {
        if (elements.length >= 16) {
            float m1 = elements[0];
            float m2 = elements[4];
            float m3 = elements[8];
            float m4 = elements[12];
            float m5 = elements[1];
            float m6 = elements[5];
            float m7 = elements[9];
            float m8 = elements[13];
            float m9 = elements[2];
            float m10 = elements[6];
            float m11 = elements[10];
            float m12 = elements[14];
            float m13 = elements[3];
            float m14 = elements[7];
            float m15 = elements[11];
            float m16 = elements[15];
            // The z term is multiplied by zero but still evaluated, so an infinite or NaN value in
            // entries 8 to 11 makes the result NaN.
            elements[12] = (m2 * y) + (m1 * x) + (m3 * 0.0f) + m4;
            elements[13] = (m6 * y) + (m5 * x) + (m7 * 0.0f) + m8;
            elements[14] = (m10 * y) + (m9 * x) + (m11 * 0.0f) + m12;
            elements[15] = (m14 * y) + (m13 * x) + (m15 * 0.0f) + m16;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Matrix4) {
            // Equality compares contents through Intrinsics.areEqual while hashCode hashes the contents, so both
            // follow later mutation of the shared array.
            return Intrinsics.areEqual(this.elements, ((Matrix4) obj).elements);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Because the hash depends on the contents, changing the array after using an instance as
        // a hash key moves it to a different bucket.
        return Arrays.hashCode(this.elements);
    }

    @Override
    public final String toString() {
        // Reads entries 0 to 15 without a length check, so unlike the static helpers it needs at
        // least 16 entries.
        float m00 = this.elements[0];
        float m01 = this.elements[1];
        float m02 = this.elements[2];
        float m03 = this.elements[3];
        float m10 = this.elements[4];
        float m11 = this.elements[5];
        float m12 = this.elements[6];
        float m13 = this.elements[7];
        float m20 = this.elements[8];
        float m21 = this.elements[9];
        float m22 = this.elements[10];
        float m23 = this.elements[11];
        float m30 = this.elements[12];
        float m31 = this.elements[13];
        float m32 = this.elements[14];
        float m33 = this.elements[15];
        StringBuilder sb = StringBuilders.newBuilder("\n            |", m00, " ", m01, " ");
        sb.append(m02);
        sb.append(" ");
        sb.append(m03);
        sb.append("|\n            |");
        sb.append(m10);
        sb.append(" ");
        sb.append(m11);
        sb.append(" ");
        sb.append(m12);
        sb.append(" ");
        sb.append(m13);
        sb.append("|\n            |");
        sb.append(m20);
        sb.append(" ");
        sb.append(m21);
        sb.append(" ");
        sb.append(m22);
        sb.append(" ");
        sb.append(m23);
        sb.append("|\n            |");
        sb.append(m30);
        sb.append(" ");
        sb.append(m31);
        sb.append(" ");
        sb.append(m32);
        sb.append(" ");
        sb.append(m33);
        sb.append("|\n        ");
        // Rows follow storage order with four entries each. trimMargin strips each row's leading
        // spaces and leading '|' and drops the blank first and last lines, leaving a trailing '|'
        // on every row.
        return StringsKt.trimMargin(sb.toString(), "|");
    }
}
