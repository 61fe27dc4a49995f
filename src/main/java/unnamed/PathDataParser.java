/*
 * Parses SVG-style path data strings into lists of path node objects. parsePathData trims the
 * string and scans for each command letter. It reads the numbers that follow into the parser's
 * reusable float buffer, then groups them by the command's arity into absolute nodes for
 * upper-case letters or relative nodes for lower-case ones. The class also holds a nine-value
 * matrix constant whose toString is "Bradford".
 */
package unnamed;

import java.util.ArrayList;

public final class PathDataParser {
    /**
     * BRADFORD uses the matrix constructor, so its kind of 0 makes toString return "Bradford".
     */
    public static final PathDataParser BRADFORD = new PathDataParser(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    public final byte kind;
    /**
     * values serves both as the matrix and as the parser's scratch buffer; parsePathData needs a
     * non-null array of at least one element and may swap in a larger one.
     */
    public float[] values;

    public PathDataParser() {
        this.kind = 1;
    }

    public PathDataParser(float[] matrix) {
        this.kind = 0;
        this.values = matrix;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Only the parser's values buffer is used, and it is overwritten on every call, so one parser
     * must not serve two parses at the same time.
     */
    public static ArrayList parsePathData(PathDataParser parser, String pathData) {
        ArrayList nodes = new ArrayList();
        int end = pathData.length();
        int index;
        // trim leading and trailing whitespace
        for (index = 0; index < end && Intrinsics.compare(pathData.charAt(index), 32) <= 0; index++) {}
        // Whitespace here means any character with code 32 or below, which includes control
        // characters.
        for (; end > index && Intrinsics.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        // count holds how many values were read for the current command; 'z' leaves it as it was
        // because it reads none.
        int count = 0;
        while (index < end) {
            int next;
            char command;
            // advance to the next command letter; 'e' belongs to exponents, not commands
            while (true) {
                next = index + 1;
                command = pathData.charAt(index);
                // OR-ing 0x20 lowercases ASCII letters, and the product is at most zero only for
                // 'a' through 'z'. 'M' gives 109 and (109-122)*(109-97) = -156, while '1' gives 49
                // and a positive product.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Reaching the end without a letter yields '\0', which skips value reading and the
                // switch and lets the outer loop finish.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                index = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                if (lower != 122) {
                    // Whitespace after the command letter is skipped so that the first number
                    // starts at next.
                    for (; next < end && Intrinsics.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    boolean arc = lower == 97;
                    count = 0;
                    float value;
                    do {
                        long result;
                        // arc flags may be written without separators, so they are read one character at a time
                        if (arc && 3 <= count % 7 && count % 7 < 5) {
                            // For "a10 10 0 0110 20" the values 10, 10 and 0 are read first, then
                            // the flags 0 and 1 one character each, then 10 and 20.
                            result = StringAndColor.nextFloat(next, Math.min(next + 1, end), pathData);
                        } else {
                            result = StringAndColor.nextFloat(next, end, pathData);
                        }
                        // nextFloat packs the end position into the high 32 bits and the float's
                        // bits into the low 32. NaN means no number was found, which ends this
                        // command's values.
                        next = (int) (result >>> 32);
                        value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        if (!Float.isNaN(value)) {
                            float[] buffer = parser.values;
                            int newCount = count + 1;
                            buffer[count] = value;
                            // The buffer doubles as soon as it is full, so the next write always
                            // fits: a 4-slot buffer becomes 8 after its fourth value.
                            if (newCount >= buffer.length) {
                                System.arraycopy(buffer, 0, parser.values = new float[newCount * 2], 0, buffer.length);
                            }
                            count = newCount;
                        }
                        // Commas and whitespace between numbers are skipped before the next read
                        // and before the loop test.
                        for (; next < end && (Intrinsics.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < end && !Float.isNaN(value));
                }
                // args is read only after parsing because growing may have replaced the buffer.
                float[] args = parser.values;
                int pointIndex = 2;
                // Each case turns the values into nodes in fixed-size groups, and leftover values
                // that don't fill a group are dropped: 'L' with five values yields two LineTo
                // nodes and ignores the fifth.
                switch (command) {
                    case 'A':
                        {
                            int last = count - 7;
                            // The bound count - 7 lets offset visit only complete groups: with 14
                            // values, offsets 0 and 7 run.
                            for (int offset = 0; offset <= last; offset += 7) {
                                // A flag is true when its value is nonzero.
                                nodes.add(new ArcTo(args[offset], args[offset + 1], args[offset + 2], Float.compare(args[offset + 3], 0.0F) != 0,
                                        Float.compare(args[offset + 4], 0.0F) != 0, args[offset + 5], args[offset + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int offset = 0; offset <= last; offset += 6) {
                                nodes.add(new CurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3], args[offset + 4], args[offset + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new HorizontalLineTo(args[offset]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new LineTo(args[offset], args[offset + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // 'M' with fewer than two values adds no node.
                            int last = count - 2;
                            if (last >= 0) {
                                nodes.add(new MoveTo(args[0], args[1]));
                                // further coordinate pairs are implicit line commands
                                for (; pointIndex <= last; pointIndex += 2) {
                                    nodes.add(new LineTo(args[pointIndex], args[pointIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new QuadTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new SmoothCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new SmoothQuadTo(args[offset], args[offset + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new VerticalLineTo(args[offset]));
                            }
                            break;
                        }
                    // Both cases close the path and take no values.
                    case 'Z':
                    case 'z':
                        {
                            nodes.add(Close.INSTANCE);
                            break;
                        }
                    // Lower-case commands build the relative node types, grouped the same way as
                    // their upper-case counterparts.
                    case 'a':
                        {
                            int last = count - 7;
                            for (int offset = 0; offset <= last; offset += 7) {
                                nodes.add(new RelativeArcTo(args[offset], args[offset + 1], args[offset + 2], Float.compare(args[offset + 3], 0.0F) != 0,
                                        Float.compare(args[offset + 4], 0.0F) != 0, args[offset + 5], args[offset + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int offset = 0; offset <= last; offset += 6) {
                                nodes.add(new RelativeCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3], args[offset + 4], args[offset + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new RelativeHorizontalLineTo(args[offset]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new RelativeLineTo(args[offset], args[offset + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            if (last >= 0) {
                                nodes.add(new RelativeMoveTo(args[0], args[1]));
                                for (; pointIndex <= last; pointIndex += 2) {
                                    nodes.add(new RelativeLineTo(args[pointIndex], args[pointIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new RelativeQuadTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new RelativeSmoothCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new RelativeSmoothQuadTo(args[offset], args[offset + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new RelativeVerticalLineTo(args[offset]));
                            }
                            break;
                        }
                    // Any other letter, such as 'b' or 'x', throws IllegalArgumentException; 'e'
                    // never reaches here because the scan skips it.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // Parsing resumes from next, so the search for the following command starts after
                // the numbers just consumed.
                index = next;
            } else {
                index = next;
            }
        }
        return nodes;
    }
}
