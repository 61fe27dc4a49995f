/*
 * Turns markdown text into composed UI in three layers. fencedCode cuts the text at ``` fences
 * into code and prose segments and hands them, with the app colors, to MarkdownContentLambda
 * inside SelectionBox.container. renderMarkdown walks a markdown string line by line and picks one
 * block for each run of lines: a rule, heading, quote, table, list or paragraph; tables are drawn
 * by renderTable. All visible text goes through parseInline, which scans characters left to right
 * into an AnnotatedString with code, bold, italic, strikethrough and link spans, the links built
 * by appendLink. Each composable ends by storing a lambda with its own arguments into the d field
 * of the scope that $composer.t() returns, when that scope is non-null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Renders basic markdown to Compose content. Supports:
 *
 * - headings (#..###)
 * - bullet / ordered lists
 * - blockquotes
 * - tables
 * - horizontal rules
 * - fenced code blocks
 * - inline: **bold**, *italic*, ~~strike~~, `code`, [link](url)
 */
public abstract class MarkdownRenderer {

    /**
     * Tested with matches against the fully trimmed line, so the pattern has to cover the whole
     * line, not just part of it.
     */
    public static final Regex horizontalRulePattern = new Regex("");
    /**
     * Used through its java.util.regex Pattern with find, both to start a heading and to end a
     * paragraph; find accepts a hit anywhere in the line unless the pattern anchors itself.
     */
    public static final Regex headingPattern = new Regex("");
    /**
     * Also tested with find, by isListItem on the left-trimmed line and by renderMarkdown on the
     * fully trimmed item, where a hit makes the text before the first space the item's marker.
     */
    public static final Regex orderedListPattern = new Regex("");
    /**
     * Keyword-like words from several programming languages, built once by ArraysKt.toSet, which
     * keeps first-seen order and holds each repeated entry only once.
     */
    public static final Set reservedWords = ArraysKt.toSet(new String[]{"", "val", "var", "", "else", "for", "while", "",
            "return", "class", "object", "interface", "import", "package", "when", "", "", "", "null", "true", "false",
            "this", "super", "", "public", "private", "protected", "static", "void", "int", "long", "float",
            "double", "char", "boolean", "bool", "const", "let", "function", "async", "await", "", "catch",
            "finally", "throw", "throws", "new", "typeof", "from", "export", "default", "extends", "implements",
            "override", "suspend", "data", "enum", "sealed", "companion", "print", "println", "echo", "and", "",
            "not", "None", "True", "False", "elif", "except", "with", "", "lambda", "struct", "impl", "", "use",
            "", "match", "type", "", "func", "defer", "chan", "range", "select", "case", "switch", "break",
            "continue", "final", "abstract", "module", "namespace"});
    /**
     * parseInline runs findAll over the whole text and keys each match by its start offset, so a
     * bare URL counts only when the scan stops exactly there; one that starts inside a code, bold
     * or link span is passed over with that span.
     */
    public static final Regex urlPattern = new Regex("");

    /**
     * Splits markdown at ``` fences and renders the segments. In dirty, bit 4 records that
     * f(markdown) returned true and 2 that it did not, and 0x30 is always ORed in.
     */
    public static final void fencedCode(String markdown, UiModifier modifier, Composer $composer, int $changed) {
        markdown.getClass();
        $composer.a0(-888426915);
        int dirty = ($composer.f(markdown) ? 4 : 2) | $changed | 0x30;
        if ($composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            boolean markdownChanged = (dirty & 0xe) == 4;
            Object remembered = $composer.O();
            // The segment list is built only when markdownChanged or when O() yields
            // ComposerCompanion.Empty; otherwise whatever O() returned is used as the list.
            if (markdownChanged || remembered == ComposerCompanion.Empty) {
                String[] delimiters = {"```"};
                String delimiter = delimiters[0];
                List parts;
                // Text before the first fence, between fences and after the last become
                // alternating parts. Example: "Intro\n```kotlin\nval x = 1\n```\nOutro" splits
                // into "Intro\n", "kotlin\nval x = 1\n" and "\nOutro".
                parts = StringsKt.split(markdown, delimiters, false, 0);
                ArrayList segments = new ArrayList<>(parts.size());
                remembered = segments;
                Iterator iterator = parts.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow; throwIndexOverflow then throws,
                    // so the throw null after it is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String part = (String) next;
                    // Odd-indexed parts lie between ``` fences and are code.
                    if (index % 2 == 1) {
                        // Drops the first line of a code part, up to and including the first
                        // newline, so "kotlin\nval x = 1\n" becomes "val x = 1\n"; a part with no
                        // newline is kept whole. An unclosed fence still gives an odd part, so
                        // everything after it is treated as code.
                        segments.add(new MarkdownSegment(StringsKt.substringAfter(part, '\n', part), true));
                    } else if (!StringsKt.isBlank(part)) {
                        // Prose parts that are only whitespace are dropped and the rest lose
                        // leading and trailing newlines, giving "Intro" and "Outro" in the
                        // example; two code segments can therefore end up next to each other.
                        segments.add(new MarkdownSegment(StringsKt.trim(part, '\n'), false));
                    }
                    index = nextIndex;
                }
                $composer.j0(remembered);
            }
            List segmentList = (List) remembered;
            AppColors colors = (AppColors) $composer.j(AppTheme.LocalAppColors);
            // The segments and the AppColors read through LocalAppColors are captured in
            // MarkdownContentLambda, which SelectionBox.container receives as its content.
            SelectionBox.container(null, ComposableLambdas.composableLambda(52419738, new MarkdownContentLambda(segmentList, colors), $composer), $composer, 48);
            modifier = ModifierCompanion.a;
        } else {
            $composer.U();
        }
        ScopeUpdate scope = $composer.t();
        if (scope != null) {
            // This MarkdownContentLambda takes the byte 19 with $changed, markdown and modifier,
            // unlike the one above, which takes the segments and colors.
            scope.d = new MarkdownContentLambda((byte) 19, $changed, markdown, modifier);
        }
    }

    /**
     * Renders markdown as a column in a single pass over its lines: every branch of the loop moves
     * index forward itself, and some branches take a whole run of lines, so each line ends up in
     * exactly one block.
     */
    public static final void renderMarkdown(String markdown, Composer $composer, int $changed) {
        NodeSetter setModifier = Keys.C;
        NodeSetter setCompositeKeyHash = Keys.F;
        NodeSetter setCompositionLocalMap = Keys.D;
        NodeSetter setMeasurePolicy = Keys.E;
        VerticalAlignment rowAlignment = Keys.q;
        HorizontalArrangement rowArrangement = Arrangements.d;
        $composer.a0(969811724);
        int dirty = $changed | ($composer.f(markdown) ? 4 : 2);
        if ($composer.R(dirty & 1, (dirty & 3) != 2)) {
            // Later steps read lines by index instead of iterating, because the quote, table,
            // paragraph and list branches move index on by themselves.
            List lines = StringsKt.split(markdown, new char[]{}, false, 0);
            // The column's children are spaced through a SpacedArrangement of 4.0F.
            ColumnPolicy columnPolicy = ColumnMeasure.a(new SpacedArrangement(4.0F, new ErrorReporter((byte) 3)), Keys.t, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.T);
            LocalMap localMap = $composer.l();
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            UiModifier columnModifier = ComposeUtils.F($composer, modifierCompanion);
            ix.c.getClass();
            $composer.c0();
            boolean inserting = $composer.S;
            Function0 nodeFactory = LayoutNode.X;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.m0();
            }
            tr1.z(setMeasurePolicy, $composer, columnPolicy);
            tr1.z(setCompositionLocalMap, $composer, localMap);
            tr1.z(setCompositeKeyHash, $composer, compositeKeyHash);
            tr1.v($composer);
            tr1.z(setModifier, $composer, columnModifier);
            $composer.Z(-1567893019);
            int index = 0;
            // Each branch takes at least the current line. The quote and list loops begin on a
            // line that their own test accepts, and a table takes two lines, so the loop always
            // ends.
            while (index < lines.size()) {
                // Only trailing whitespace is removed, so leading spaces stay for the list depth
                // and heading tests; the rule test uses the fully trimmed copy.
                String line = StringsKt.trimEnd((CharSequence) (String) lines.get(index)).toString();
                if (StringsKt.isBlank(line)) {
                    $composer.Z(-1360022499);
                    $composer.p(false);
                    index++;
                } else {
                    String stripped = StringsKt.trim((CharSequence) line).toString();
                    // Checked before headings, lists and paragraphs. A match calls Intrinsics.f
                    // with the scheme's B color, the same call renderTable makes under every row.
                    if (MarkdownRenderer.horizontalRulePattern.matches(stripped)) {
                        $composer.Z(-1359938892);
                        Intrinsics.f(null, 0.0F, ((ColorScheme) $composer.j(LocalColorScheme.a)).B, $composer, 0, 3);
                        index++;
                        $composer.p(false);
                    } else {
                        Regex heading = MarkdownRenderer.headingPattern;
                        heading.getClass();
                        Pattern headingRegex = heading.toPattern();
                        if (headingRegex.matcher(line).find()) {
                            $composer.Z(-1359771306);
                            // Counts the leading '#' characters to get the level; a line made only
                            // of '#' makes prefix the whole line. Example: "## Setup" gives prefix
                            // "##", level 2 and text "Setup". find ran on line, which still has
                            // its leading spaces.
                            int length = line.length();
                            int position = 0;
                            String prefix;
                            while (true) {
                                if (position >= length) {
                                    prefix = line;
                                    break;
                                }
                                if (line.charAt(position) != '#') {
                                    prefix = line.substring(0, position);
                                    break;
                                }
                                position++;
                            }
                            int level = prefix.length();
                            String text = StringsKt.trim((CharSequence) StringsKt.drop(line, level)).toString();
                            TextLayoutParams style;
                            // Levels 1, 2 and 3 take TypeScale styles g, h and i; any other level
                            // takes j.
                            if (level != 1) {
                                if (level != 2) {
                                    if (level != 3) {
                                        $composer.Z(-1567871317);
                                        style = ((TypeScale) $composer.j(LocalTypeScale.a)).j;
                                        $composer.p(false);
                                    } else {
                                        $composer.Z(-1567873492);
                                        style = ((TypeScale) $composer.j(LocalTypeScale.a)).i;
                                        $composer.p(false);
                                    }
                                } else {
                                    $composer.Z(-1567875603);
                                    style = ((TypeScale) $composer.j(LocalTypeScale.a)).h;
                                    $composer.p(false);
                                }
                            } else {
                                $composer.Z(-1567877684);
                                style = ((TypeScale) $composer.j(LocalTypeScale.a)).g;
                                $composer.p(false);
                            }
                            // Heading text is parsed for inline markup like body text and drawn
                            // with FontWeight.Medium and the chosen style.
                            nd2.c(parseInline(text, $composer), null, 0L, 0L, FontWeight.Medium, 0L, 0L, 0, false, 0, 0, null, null,
                                    style, $composer, 1572864, 262078);
                            index++;
                            $composer.p(false);
                            continue;
                        }
                        // line keeps its leading spaces, so only a '>' in the first column starts
                        // a quote; the collecting loop below left-trims each line and so also
                        // accepts indented continuation lines.
                        if (StringsKt.startsWith(line, ">", false)) {
                            $composer.Z(-1359091321);
                            StringBuilder quote = new StringBuilder();
                            for (; index < lines.size()
                                    && StringsKt.startsWith(StringsKt.trimStart((CharSequence) (String) lines.get(index)).toString(), ">", false); index++) {
                                // Removes the '>' and then at most one space, so "> a" and ">b"
                                // collect into "a\nb\n"; trimEnd later removes the last newline.
                                quote.append(StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trimStart((CharSequence) (String) lines.get(index)).toString(), ">"), " "));
                                quote.append('\n');
                            }
                            FillWidthModifier fillWidth = SizeModifiers.a;
                            RowPolicy rowPolicy = RowColumn.a(rowArrangement, rowAlignment, $composer, 0);
                            int rowKeyHash = Long.hashCode($composer.T);
                            LocalMap rowLocalMap = $composer.l();
                            UiModifier rowModifier = ComposeUtils.F($composer, fillWidth);
                            ix.c.getClass();
                            $composer.c0();
                            if ($composer.S) {
                                $composer.k(nodeFactory);
                            } else {
                                $composer.m0();
                            }
                            tr1.z(setMeasurePolicy, $composer, rowPolicy);
                            tr1.z(setCompositionLocalMap, $composer, rowLocalMap);
                            tr1.z(setCompositeKeyHash, $composer, rowKeyHash);
                            tr1.v($composer);
                            tr1.z(setModifier, $composer, rowModifier);
                            CompositionLocalKey localColorScheme = LocalColorScheme.a;
                            // nd2.b is called with an empty string and the scheme's A color, ahead
                            // of the quote text in the same row.
                            nd2.b("", null, ((ColorScheme) $composer.j(localColorScheme)).A, 0L, null, 0L, 0L, 0, false, 0, 0,
                                    null, $composer, 6, 0, 262138);
                            AnnotatedString quoteText = parseInline(StringsKt.trimEnd((CharSequence) quote.toString()).toString(), $composer);
                            TextLayoutParams bodyStyle = ((TypeScale) $composer.j(LocalTypeScale.a)).k;
                            long quoteColor = ((ColorScheme) $composer.j(localColorScheme)).s;
                            // Quote text is parsed inline and drawn with body style k, scheme
                            // color s and a modifier built from 4.0F.
                            Text.c(quoteText, Intrinsics.z(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), quoteColor, 0L, null,
                                    0L, 0L, 0, false, 0, 0, null, null, bodyStyle, $composer, 48, 262136);
                            $composer.p(true);
                            $composer.p(false);
                        } else {
                            if (!isListItem(line)) {
                                // A table needs a line containing '|' that is followed directly by
                                // a divider line; a '|' line without one falls through to
                                // paragraph handling.
                                if (StringUtils.contains(line, '|')) {
                                    int nextIndex = index + 1;
                                    if (nextIndex < lines.size() && isTableDivider((String) lines.get(nextIndex))) {
                                        $composer.Z(-1357248929);
                                        ArrayList rows = new ArrayList<>();
                                        rows.add(splitTableRow(line));
                                        // Skips the header and its divider together, so the header
                                        // is the only row taken before the divider.
                                        index += 2;
                                        for (; index < lines.size(); index++) {
                                            String rowLine = StringsKt.trimEnd((CharSequence) (String) lines.get(index)).toString();
                                            // Rows stop at a blank line, a line without '|' or
                                            // another divider, and the line that stops them is
                                            // left for the outer loop.
                                            if (StringsKt.isBlank(rowLine) || !StringUtils.contains(rowLine, '|') || isTableDivider(rowLine)) {
                                                break;
                                            }
                                            rows.add(splitTableRow(StringsKt.trimEnd((CharSequence) (String) lines.get(index)).toString()));
                                        }
                                        renderTable(rows, $composer, 0);
                                        $composer.p(false);
                                        continue;
                                    }
                                }
                                $composer.Z(-1356803583);
                                // Joins lines with '\n' until a blank line, list item, '>' line or
                                // heading; rule and table lines are not tested here, so such lines
                                // after prose join the paragraph.
                                StringBuilder paragraph = new StringBuilder(line);
                                index++;
                                for (; index < lines.size(); index++) {
                                    String next = StringsKt.trimEnd((CharSequence) (String) lines.get(index)).toString();
                                    if (StringsKt.isBlank(next) || isListItem(next) || StringsKt.startsWith(next, ">", false)
                                            || headingRegex.matcher(next).find()) {
                                        break;
                                    }
                                    paragraph.append('\n');
                                    paragraph.append(next);
                                }
                                nd2.c(parseInline(paragraph.toString(), $composer), null, 0L, 0L, null, 0L, 0L, 0,
                                        false, 0, 0, null, null, ((TypeScale) $composer.j(LocalTypeScale.a)).k, $composer, 0, 262142);
                                $composer.p(false);
                                continue;
                            }
                            $composer.Z(-1358326427);
                            // Each consecutive list line becomes its own row, and ordered and
                            // unordered items can be mixed in one run.
                            for (; index < lines.size()
                                    && isListItem(StringsKt.trimEnd((CharSequence) (String) lines.get(index)).toString()); index++) {
                                String rawItem = (String) lines.get(index);
                                int length = rawItem.length();
                                int position = 0;
                                String indent;
                                while (true) {
                                    if (position >= length) {
                                        indent = rawItem;
                                        break;
                                    }
                                    if (rawItem.charAt(position) != ' ') {
                                        indent = rawItem.substring(0, position);
                                        break;
                                    }
                                    position++;
                                }
                                // Depth counts only leading spaces, two per level, rounding down:
                                // "    - b" has 4 spaces, depth 2 and a start value of 2*16+12 =
                                // 44. Any other character ends the count.
                                int depth = indent.length() / 2;
                                String item = StringsKt.trim((CharSequence) rawItem).toString();
                                Regex ordered = MarkdownRenderer.orderedListPattern;
                                ordered.getClass();
                                item.getClass();
                                boolean isOrdered = ((Pattern) ordered.toPattern()).matcher(item).find();
                                // For ordered items the marker is the text before the first space
                                // plus a space and the body is the text after that space, so "3.
                                // Buy milk" gives "3. " and "Buy milk". Other items get an empty
                                // marker and lose their first two characters, which are the "- ",
                                // "* " or "+ ".
                                String marker = isOrdered ? StringsKt.substringBefore(item, ' ', item).concat(" ") : "";
                                String itemText = isOrdered ? StringsKt.substringAfter(item, ' ', item) : StringsKt.drop(item, 2);
                                UiModifier itemModifier = Intrinsics.z(SizeModifiers.a, depth * 16 + 12, 0.0F, 0.0F, 0.0F, 14);
                                RowPolicy rowPolicy = RowColumn.a(rowArrangement, rowAlignment, $composer, 0);
                                int rowKeyHash = Long.hashCode($composer.T);
                                LocalMap rowLocalMap = $composer.l();
                                UiModifier rowModifier = ComposeUtils.F($composer, itemModifier);
                                ix.c.getClass();
                                $composer.c0();
                                if ($composer.S) {
                                    $composer.k(nodeFactory);
                                } else {
                                    $composer.m0();
                                }
                                tr1.z(setMeasurePolicy, $composer, rowPolicy);
                                tr1.z(setCompositionLocalMap, $composer, rowLocalMap);
                                tr1.z(setCompositeKeyHash, $composer, rowKeyHash);
                                tr1.v($composer);
                                tr1.z(setModifier, $composer, rowModifier);
                                CompositionLocalKey localTypography = LocalTypeScale.a;
                                TextLayoutParams bodyStyle = ((TypeScale) $composer.j(localTypography)).k;
                                // The marker is drawn with body style k and scheme color s, before
                                // the inline-parsed item body in the same row.
                                nd2.b(marker, null, ((ColorScheme) $composer.j(LocalColorScheme.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0,
                                        bodyStyle, $composer, 0, 0, 131066);
                                nd2.c(parseInline(itemText, $composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                                        null, ((TypeScale) $composer.j(localTypography)).k, $composer, 0, 262142);
                                $composer.p(true);
                            }
                            $composer.p(false);
                        }
                    }
                }
            }
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.U();
        }
        ScopeUpdate scope = $composer.t();
        if (scope != null) {
            // The restart lambda keeps markdown and $changed with byte tag 2.
            scope.d = new ComposableRestartLambda(markdown, $changed, (byte) 2);
        }
    }

    /**
     * Draws rows as a column of rows. Every row has as many cells as the widest row, and each cell
     * gets the fixed size SizeModifiers.m(140.0F).
     */
    public static final void renderTable(ArrayList rows, Composer $composer, int $changed) {
        NodeSetter setModifier = Keys.C;
        NodeSetter setCompositeKeyHash = Keys.F;
        NodeSetter setCompositionLocalMap = Keys.D;
        NodeSetter setMeasurePolicy = Keys.E;
        $composer.a0(596878263);
        int dirty = ($composer.f(rows) ? 4 : 2) | $changed;
        if ($composer.R(dirty & 1, (dirty & 3) != 2)) {
            // Empty rows leave without drawing anything, after storing the tag-0 lambda when the
            // scope exists. Because of this, the iterator guard below can never trigger.
            if (rows.isEmpty()) {
                ScopeUpdate restartScope = $composer.t();
                if (restartScope != null) {
                    restartScope.d = new TableRestartLambda(rows, $changed, (byte) 0);
                    return;
                }
                return;
            }
            Iterator iterator = rows.iterator();
            if (!iterator.hasNext()) {
                Failures.noSuchElement();
                return;
            }
            // columnCount is the largest cell count over all rows, so [["Name","Age"],["Ann"]]
            // gives 2.
            int columnCount = ((List) iterator.next()).size();
            while (iterator.hasNext()) {
                int size = ((List) iterator.next()).size();
                if (columnCount < size) {
                    columnCount = size;
                }
            }
            UiModifier tableModifier = Widgets.scrollable(SizeModifiers.a, Widgets.rememberScrollState($composer), false);
            ColumnPolicy columnPolicy = ColumnMeasure.a(Arrangements.f, Keys.t, $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.T);
            LocalMap localMap = $composer.l();
            UiModifier columnModifier = ComposeUtils.F($composer, tableModifier);
            ix.c.getClass();
            $composer.c0();
            boolean inserting = $composer.S;
            Function0 nodeFactory = LayoutNode.X;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.m0();
            }
            tr1.z(setMeasurePolicy, $composer, columnPolicy);
            tr1.z(setCompositionLocalMap, $composer, localMap);
            tr1.z(setCompositeKeyHash, $composer, compositeKeyHash);
            tr1.v($composer);
            tr1.z(setModifier, $composer, columnModifier);
            $composer.Z(1916795238);
            int rowCount = rows.size();
            int position = 0;
            int rowIndex = 0;
            while (position < rowCount) {
                Object row = rows.get(position);
                position++;
                int nextRowIndex = rowIndex + 1;
                // As in fencedCode, only int overflow can make rowIndex negative.
                if (rowIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List cells = (List) row;
                RowPolicy rowPolicy = RowColumn.a(Arrangements.d, Keys.q, $composer, 0);
                int rowKeyHash = Long.hashCode($composer.T);
                LocalMap rowLocalMap = $composer.l();
                UiModifier rowModifier = ComposeUtils.F($composer, ModifierCompanion.a);
                ix.c.getClass();
                $composer.c0();
                if ($composer.S) {
                    $composer.k(nodeFactory);
                } else {
                    $composer.m0();
                }
                tr1.z(setMeasurePolicy, $composer, rowPolicy);
                tr1.z(setCompositionLocalMap, $composer, rowLocalMap);
                tr1.z(setCompositeKeyHash, $composer, rowKeyHash);
                tr1.v($composer);
                tr1.z(setModifier, $composer, rowModifier);
                $composer.Z(-1241057693);
                for (int column = 0; column < columnCount; column++) {
                    AnnotatedString cellText = parseInline(
                            (String) (column >= 0 && column < cells.size() ? cells.get(column) : ""), $composer);
                    TextLayoutParams cellStyle = ((TypeScale) $composer.j(LocalTypeScale.a)).l;
                    // The header row is drawn with a heavier weight.
                    FontWeight weight = rowIndex == 0 ? FontWeight.Medium : FontWeight.Normal;
                    Text.c(cellText, Intrinsics.w(SizeModifiers.m(140.0F), 8.0F, 5.0F), 0L, 0L, weight, 0L, 0L, 0, false, 0, 0, null,
                            null, cellStyle, $composer, 48, 262076);
                }
                $composer.p(false);
                $composer.p(true);
                // Called after every row, the header included, with color B, just as for a
                // horizontal rule.
                Intrinsics.f(null, 0.0F, ((ColorScheme) $composer.j(LocalColorScheme.a)).B, $composer, 0, 3);
                rowIndex = nextRowIndex;
            }
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.U();
        }
        ScopeUpdate scope = $composer.t();
        if (scope != null) {
            // Tag 1 here against tag 0 on the empty path; both keep rows and $changed.
            scope.d = new TableRestartLambda(rows, $changed, (byte) 1);
        }
    }

    // Trims trailing characters from a matched link and builds its target.
    public static final Pair splitLinkTarget(String url) {
        int length;
        // Walks back from the end while StringUtils.contains reports the last character as part of
        // the given set, so only a trailing run is removed and the result can be shorter than url.
        for (length = url.length(); length > 0 && StringUtils.contains("", url.charAt(length - 1)); length--) {}
        String trimmed = url.substring(0, length);
        String target = StringsKt.startsWith(trimmed, "", true) ? "https://".concat(trimmed) : trimmed;
        // first is the label shown and second the link target. parseInline moves on by the label's
        // length, so removed trailing characters are scanned again as ordinary text.
        return new Pair(trimmed, target);
    }

    /**
     * Scans text once, left to right, into an AnnotatedString. At each position a bare URL is
     * tried first, then a backtick, '**', '*' or '_', '~~' and '['; any other character is copied.
     * Span contents are appended verbatim, so markup inside a span is not parsed again.
     */
    public static final AnnotatedString parseInline(String text, Composer $composer) {
        long codeBackground = ((AppColors) $composer.j(AppTheme.LocalAppColors)).codeBackground;
        long linkColor = ((ColorScheme) $composer.j(LocalColorScheme.a)).a;
        // The string is rebuilt when f(text) or e(linkColor) returns true, or when O() yields
        // Empty; otherwise the value from O() is returned as it is.
        boolean invalid = $composer.f(text) | $composer.e(linkColor);
        Object cached = $composer.O();
        if (invalid || cached == ComposerCompanion.Empty) {
            Sequence urlMatches = urlPattern.findAll(text, 0);
            LinkedHashMap urlsByStart = new LinkedHashMap<>();
            Iterator matchIterator = urlMatches.iterator();
            while (matchIterator.hasNext()) {
                Object match = matchIterator.next();
                // findAll yields non-overlapping matches, so each start offset holds one match.
                urlsByStart.put(((MatchResult) match).getRange().getFirst(), match);
            }
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            int position = 0;
            while (position < text.length()) {
                MatchResult urlMatch = (MatchResult) urlsByStart.get(position);
                // Zero-length matches are skipped so that they cannot stall the scan.
                if (urlMatch != null && urlMatch.getValue().length() > 0) {
                    String matched = urlMatch.getValue();
                    matched.getClass();
                    Pair link = splitLinkTarget(matched);
                    String label = (String) link.getFirst();
                    appendLink(builder, linkColor, label, (String) link.getSecond());
                    position += label.length();
                    continue;
                }
                char current = text.charAt(position);
                if (current == '`') {
                    int start = position + 1;
                    int end = StringsKt.indexOf(text, '`', start, false);
                    // indexOf gives -1 when there is no closing backtick, so end > position just
                    // means one was found; "`x`" becomes code "x" and position jumps past the
                    // closing backtick.
                    if (end > position) {
                        FontFamily codeFont = AppTheme.codeFontFamily;
                        // Code spans use AppTheme.codeFontFamily, the size from pr1.n(13) and
                        // codeBackground behind the text.
                        long fontSize = pr1.n(13);
                        int style = builder.pushStyle(new SpanStyle(0L, fontSize, null, null, null, codeFont, null, 0L,
                                null, null, null, codeBackground, null, null, 63453));
                        try {
                            builder.append(text.substring(start, end));
                        } finally {
                            // pop runs in finally, so every push is matched by a pop even if
                            // append throws; the other spans below follow the same pattern.
                            builder.pop(style);
                        }
                        position = end + 1;
                        continue;
                    }
                    // An unmatched backtick is kept as text and the scan moves one character on.
                    builder.append(current);
                    position = start;
                    continue;
                }
                int next;
                int close;
                // '**' is checked before a single '*', so a double star is never taken as the
                // start of italics.
                if (current == '*' && (next = position + 1) < text.length() && text.charAt(next) == '*') {
                    int start = position + 2;
                    close = StringsKt.indexOf(text, "**", start, false);
                    if (close > position) {
                        int style = builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.Bold, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65531));
                        try {
                            builder.append(text.substring(start, close));
                        } finally {
                            builder.pop(style);
                        }
                        position = close + 2;
                        continue;
                    }
                    // With no closing '**' only the first '*' is copied and position moves to
                    // next. For "**a", the second '*' then fails the italic search and is copied
                    // too, leaving "**a" as plain text.
                    builder.append(current);
                } else if ((current == '*' || current == '_') && (next = position + 1) < text.length()
                        && text.charAt(next) != current && text.charAt(next) != ' ') {
                    int end = StringsKt.indexOf(text, current, next, false);
                    if (end > position) {
                        int style = builder.pushStyle(new SpanStyle(0L, 0L, null, new FontStyle(1), null, null, null, 0L, null, null, null,
                                0L, null, null, 65527));
                        try {
                            builder.append(text.substring(next, end));
                        } finally {
                            builder.pop(style);
                        }
                        position = end + 1;
                        continue;
                    }
                    builder.append(current);
                } else {
                    // Everything that is not '~~' lands here: '[' tries a link and every other
                    // character is copied one at a time.
                    if (current != '~' || (next = position + 1) >= text.length() || text.charAt(next) != '~') {
                        if (current == '[') {
                            int labelStart = position + 1;
                            int labelEnd = StringsKt.indexOf(text, ']', labelStart, false);
                            int paren;
                            // A link needs a ']' after '[', a '(' directly after it and a ')'
                            // later, so "[docs](page)" gives label "docs" and URL "page".
                            if (labelEnd > position && (paren = labelEnd + 1) < text.length()
                                    && text.charAt(paren) == '(') {
                                int urlStart = labelEnd + 2;
                                int urlEnd = StringsKt.indexOf(text, ')', urlStart, false);
                                if (urlEnd > labelEnd) {
                                    appendLink(builder, linkColor, text.substring(labelStart, labelEnd),
                                            text.substring(urlStart, urlEnd));
                                    position = urlEnd + 1;
                                    continue;
                                }
                                builder.append(current);
                            } else {
                                builder.append(current);
                            }
                            // A failed '[' is copied alone and the scan resumes just after it, so
                            // a later '[' in the same text is still tried.
                            position = labelStart;
                        } else {
                            builder.append(current);
                            position++;
                        }
                        continue;
                    }
                    // Strikethrough between '~~' pairs uses TextDecoration.LineThrough; an
                    // unmatched '~~' copies one '~' and moves on.
                    int start = position + 2;
                    close = StringsKt.indexOf(text, "~~", start, false);
                    if (close > position) {
                        int style = builder.pushStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                TextDecoration.LineThrough, null, 61439));
                        try {
                            builder.append(text.substring(start, close));
                        } finally {
                            builder.pop(style);
                        }
                        position = close + 2;
                        continue;
                    }
                    builder.append(current);
                }
                // Reached only after a failed '**', single-mark or '~~' attempt, where next is
                // position + 1.
                position = next;
            }
            cached = builder.toAnnotatedString();
            $composer.j0(cached);
        }
        return (AnnotatedString) cached;
    }

    /**
     * Wraps label in a LinkAnnotation.Url for url, styled through TextLinkStyles with linkColor
     * and an underline. Both markdown links and bare URLs from parseInline come through here.
     */
    public static final void appendLink(AnnotatedString.Builder builder, long linkColor, String label, String url) {
        int style = builder.pushLink(new LinkAnnotation.Url(url,
                new TextLinkStyles(new SpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Underline, null,
                        61438), null, null, null)));
        try {
            builder.append(label);
        } finally {
            builder.pop(style);
        }
    }

    /**
     * True when the left-trimmed line starts with "- ", "* " or "+ ", or when orderedListPattern
     * finds a match in it. A bullet needs its space, so "*bold*" or "-1" is not a list item.
     */
    public static final boolean isListItem(String line) {
        String trimmed = StringsKt.trimStart((CharSequence) line).toString();
        if (!StringsKt.startsWith(trimmed, "- ", false) && !StringsKt.startsWith(trimmed, "* ", false) && !StringsKt.startsWith(trimmed, "+ ", false)) {
            Regex ordered = MarkdownRenderer.orderedListPattern;
            ordered.getClass();
            if (!((Pattern) ordered.toPattern()).matcher(trimmed).find()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts a trimmed line that has at least one '-' and one '|' and nothing except '|', '-',
     * ':' and spaces. "| --- | :-: |" passes, "---" fails for lack of a '|', and "|-x-|" fails on
     * 'x'.
     */
    public static final boolean isTableDivider(String line) {
        String stripped = StringsKt.trim((CharSequence) line).toString();
        if (StringUtils.contains(stripped, '-') && StringUtils.contains(stripped, '|')) {
            for (int i = 0; i < stripped.length(); i++) {
                char current = stripped.charAt(i);
                if (current != '|' && current != '-' && current != ':' && current != ' ') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Trims the line, removes one leading and one trailing '|', splits what remains and trims
     * every piece; "| a | b |" is reduced to " a | b " before the split.
     */
    public static final ArrayList splitTableRow(String line) {
        String row = StringsKt.removePrefix(StringsKt.trim((CharSequence) line).toString(), "|");
        Iterable cells = StringsKt.split(StringsKt.endsWith(row, "|", false) ? row.substring(0, row.length() - "|".length()) : row, new char[]{}, false, 0);
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
        for (String cell : (Iterable<String>) cells) {
            result.add(StringsKt.trim((CharSequence) cell).toString());
        }
        return result;
    }

    /** fencedCode under the name the chat's text parts call it by. */
    public static void render(String markdown, UiModifier modifier, Composer $composer, int $changed) {
        // Forwards all four arguments unchanged.
        fencedCode(markdown, modifier, $composer, $changed);
    }
}
