/*
 * Draws one small piece of a screen for the id chosen at construction: a text label from a string
 * resource, a fixed literal string, an icon button, or a vector icon built from path commands.
 * invoke takes the composer and the changed bit flags, and every branch first lets the composer
 * decide whether the work must run, skipping to the end of the group when it need not. Three
 * branches assemble an ImageVector only when a static field holding it is still null. Every path
 * returns Unit, and ids outside 0..28 fall through to the default tinted icon.
 */
package unnamed;

import dev.fox.opencode.R;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import kotlin.Unit;

/** Composable content blocks; the id picks which block is drawn. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed for the instance's life; because it is a byte, negative values as well as those above
     * 28 reach the default branch.
     */
    public final byte id;

    public ScreenContentLambda(byte id) {
        this.id = id;
    }

    /**
     * Both arguments are cast inside each branch, so a non-Composer first argument or a
     * non-Integer second one throws ClassCastException whichever id is set; a null second argument
     * throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                // The first argument is bit 0 of changed and the second is true unless the low two
                // bits are exactly 2. For example changed 2 gives 0 and false, changed 3 gives 1
                // and true, and changed 6 gives 0 and false again because 6 & 3 is 2.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // When shouldExecute returns false the branch draws nothing, calls
                    // skipToGroupEnd and returns; every case opens with this same guard.
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Label text is looked up each time the branch runs; the style argument is null
                // and every other option is passed as a zero, false or null default.
                TextComponents.text(AppContext.getString(R.string.home_5), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Draws AppIcons.defaultIcon through IconButtons with no description, passing 0L
                // and 0.0f where case 9 passes 18.0f.
                IconButtons.icon(AppIcons.defaultIcon, 0L, 0.0f, null, composer, 0, 14);
                return unit;
            }
            case 2: {
                final Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // As in case 0, the label is resolved through AppContext.getString on every
                // execution and not stored.
                TextComponents.text(AppContext.getString(R.string.home_6), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Four string resources are joined with a single space between each, so resources
                // reading A, B, C and D give "A B C D"; the style comes from the TypeScale the
                // composer provides for LocalTypeScale.current.
                Text.text(AppContext.getString(R.string.home_25) + ' ' + AppContext.getString(R.string.home_26) + ' ' + AppContext.getString(R.string.home_27) + ' ' + AppContext.getString(R.string.home_28), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(LocalTypeScale.current)).style, composer, 0, 0, 131070);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The settings icon is read from SettingsIconHolder.icon and built only when that
                // field is null; the result is stored back at the end, so later runs of this
                // branch reuse it.
                ImageVector imageVector = SettingsIconHolder.icon;
                if (imageVector == null) {
                    // Named "Filled.Settings" with all four size arguments at 24.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    // The solid brush uses ColorValue.iconColor, the same colour used by all three
                    // built vectors.
                    SolidColor solidColor = new SolidColor(ColorValue.iconColor);
                    PathBuilder pathBuilder = new PathBuilder();
                    // nodes is the builder's own command list; the smooth curve below is appended
                    // to it directly and the same list is handed to addPath.
                    ArrayList nodes = pathBuilder.nodes;
                    // The outer outline starts at (19.14, 12.94) and mixes absolute and relative
                    // curves and lines until lineTo returns to that point and close ends the
                    // subpath.
                    pathBuilder.moveTo(19.14f, 12.94f);
                    pathBuilder.relativeCurveTo(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                    pathBuilder.relativeCurveTo(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                    pathBuilder.relativeLineTo(2.03f, -1.58f);
                    pathBuilder.relativeCurveTo(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                    pathBuilder.relativeLineTo(-1.92f, -3.32f);
                    pathBuilder.relativeCurveTo(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                    pathBuilder.relativeLineTo(-2.39f, 0.96f);
                    pathBuilder.relativeCurveTo(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                    pathBuilder.lineTo(14.4f, 2.81f);
                    pathBuilder.relativeCurveTo(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                    // This edge and the later relativeHorizontalLineTo(3.84) give the outline its
                    // two flat edges of equal 3.84 length.
                    pathBuilder.relativeHorizontalLineTo(-3.84f);
                    pathBuilder.relativeCurveTo(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                    pathBuilder.lineTo(9.25f, 5.35f);
                    pathBuilder.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                    pathBuilder.lineTo(5.24f, 5.33f);
                    pathBuilder.relativeCurveTo(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                    pathBuilder.lineTo(2.74f, 8.87f);
                    pathBuilder.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                    pathBuilder.relativeLineTo(2.03f, 1.58f);
                    pathBuilder.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                    // The outline's only quadratic segment, among otherwise cubic and line steps.
                    pathBuilder.relativeQuadTo(0.02f, 0.64f, 0.07f, 0.94f);
                    pathBuilder.relativeLineTo(-2.03f, 1.58f);
                    pathBuilder.relativeCurveTo(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                    pathBuilder.relativeLineTo(1.92f, 3.32f);
                    pathBuilder.relativeCurveTo(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                    pathBuilder.relativeLineTo(2.39f, -0.96f);
                    pathBuilder.relativeCurveTo(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                    pathBuilder.relativeLineTo(0.36f, 2.54f);
                    pathBuilder.relativeCurveTo(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                    pathBuilder.relativeHorizontalLineTo(3.84f);
                    pathBuilder.relativeCurveTo(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                    pathBuilder.relativeLineTo(0.36f, -2.54f);
                    pathBuilder.relativeCurveTo(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                    pathBuilder.relativeLineTo(2.39f, 0.96f);
                    pathBuilder.relativeCurveTo(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                    pathBuilder.relativeLineTo(1.92f, -3.32f);
                    pathBuilder.relativeCurveTo(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                    pathBuilder.lineTo(19.14f, 12.94f);
                    // close ends the outer outline before the second subpath begins, so the two
                    // are separate contours in one node list.
                    pathBuilder.close();
                    // The second subpath traces a round shape of radius 3.6 about (12, 12): from
                    // (12, 15.6) the relative curve reaches (8.4, 12), the quads reach (12, 8.4)
                    // and (15.6, 12), and the smooth curve returns to (12, 15.6).
                    pathBuilder.moveTo(12.0f, 15.6f);
                    pathBuilder.relativeCurveTo(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                    pathBuilder.relativeQuadTo(1.62f, -3.6f, 3.6f, -3.6f);
                    pathBuilder.relativeQuadTo(3.6f, 1.62f, 3.6f, 3.6f);
                    nodes.add(new SmoothCurveTo(13.98f, 15.6f, 12.0f, 15.6f));
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, nodes, solidColor, null, 1.0f, 0, 2, 1.0f);
                    // build turns the builder into the ImageVector that is cached and drawn.
                    imageVector = builder.build();
                    // Stored only after the vector is fully built, so the field is either null or
                    // holds a complete icon.
                    SettingsIconHolder.icon = imageVector;
                }
                // The vector is drawn with no content description and the same 48 and 12 trailing
                // values as the other built-vector branches.
                IconViews.icon(imageVector, null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.home_7), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // This branch reads Exceptions.currentLocale and builds a new vector when it is
                // null; the finished vector is assigned to ComposeHelpers.currentLocale.
                ImageVector imageVector = Exceptions.currentLocale;
                if (imageVector == null) {
                    // Named "Filled.Add" with the same size arguments as the settings icon.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor solidColor = new SolidColor(ColorValue.iconColor);
                    PathBuilder pathBuilder = new PathBuilder();
                    ArrayList nodes = pathBuilder.nodes;
                    // The plus outline, traced point by point: (19,13), (13,13), (13,19), (11,19),
                    // (11,13), (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11), and back
                    // to (19,13); each arm is 2 units wide and the cross spans 5 to 19 on both
                    // axes.
                    pathBuilder.moveTo(19.0f, 13.0f);
                    pathBuilder.relativeHorizontalLineTo(-6.0f);
                    pathBuilder.relativeVerticalLineTo(6.0f);
                    pathBuilder.relativeHorizontalLineTo(-2.0f);
                    pathBuilder.relativeVerticalLineTo(-6.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.relativeVerticalLineTo(-2.0f);
                    pathBuilder.relativeHorizontalLineTo(6.0f);
                    // Absolute vertical line to y = 5 appended straight to the node list, taking
                    // (11, 11) to (11, 5).
                    nodes.add(new VerticalLineTo(5.0f));
                    pathBuilder.relativeHorizontalLineTo(2.0f);
                    pathBuilder.relativeVerticalLineTo(6.0f);
                    pathBuilder.relativeHorizontalLineTo(6.0f);
                    pathBuilder.relativeVerticalLineTo(2.0f);
                    pathBuilder.close();
                    // The finished plus is added as one filled path with the same arguments as the
                    // settings and info icons.
                    ImageVectorBuilder.addPath(builder, nodes, solidColor, null, 1.0f, 0, 2, 1.0f);
                    imageVector = builder.build();
                    ComposeHelpers.currentLocale = imageVector;
                }
                IconViews.icon(imageVector, null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Same lazy pattern as the settings icon, keyed on InfoIconHolder.icon.
                ImageVector imageVector = InfoIconHolder.icon;
                if (imageVector == null) {
                    // Named "Filled.Info" with the same sizes and brush as the other two built
                    // vectors.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor solidColor = new SolidColor(ColorValue.iconColor);
                    PathBuilder pathBuilder = new PathBuilder();
                    ArrayList nodes = pathBuilder.nodes;
                    // The first subpath is a circle of radius 10 about (12, 12): from (12, 2) the
                    // curve reaches (2, 12), the quads reach (12, 22) and (22, 12), and the smooth
                    // curve closes back at (12, 2).
                    pathBuilder.moveTo(12.0f, 2.0f);
                    pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.relativeQuadTo(4.48f, 10.0f, 10.0f, 10.0f);
                    pathBuilder.relativeQuadTo(10.0f, -4.48f, 10.0f, -10.0f);
                    nodes.add(new SmoothCurveTo(17.52f, 2.0f, 12.0f, 2.0f));
                    pathBuilder.close();
                    // Then the rectangle spanning x 11 to 13 and y 11 to 17: (13,17), (11,17),
                    // (11,11), (13,11), back to (13,17).
                    pathBuilder.moveTo(13.0f, 17.0f);
                    pathBuilder.relativeHorizontalLineTo(-2.0f);
                    pathBuilder.relativeVerticalLineTo(-6.0f);
                    pathBuilder.relativeHorizontalLineTo(2.0f);
                    pathBuilder.relativeVerticalLineTo(6.0f);
                    pathBuilder.close();
                    // Last, the square spanning x 11 to 13 and y 7 to 9, reached through the
                    // absolute lineTo to (11, 7).
                    pathBuilder.moveTo(13.0f, 9.0f);
                    pathBuilder.relativeHorizontalLineTo(-2.0f);
                    pathBuilder.lineTo(11.0f, 7.0f);
                    pathBuilder.relativeHorizontalLineTo(2.0f);
                    pathBuilder.relativeVerticalLineTo(2.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, nodes, solidColor, null, 1.0f, 0, 2, 1.0f);
                    imageVector = builder.build();
                    // Cached like the settings icon so later runs skip the build.
                    InfoIconHolder.icon = imageVector;
                }
                IconViews.icon(imageVector, null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.home_14), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Draws AppIcons.compactIcon with 18.0f in the third argument, where the other
                // icon-button branches pass 0.0f, and trailing values 384 and 10.
                IconButtons.icon(AppIcons.compactIcon, 0L, 18.0f, null, composer, 384, 10);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The icon comes from OverlayLookup.getIcon on each run, and this is the only
                // IconViews call here given a content description, read from a string resource.
                ImageVector icon = OverlayLookup.getIcon();
                String contentDescription = AppContext.getString(R.string.home_15);
                IconViews.icon(icon, contentDescription, null, 0L, composer, 0, 12);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Cases 11 through 13 and 15 each draw one resource label in the same plain form
                // as case 0; only the resource differs.
                TextComponents.text(AppContext.getString(R.string.home_24), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.gh_clone_title), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.gh_repo_url), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // A fixed literal rather than a resource, drawn with TextDefaults.defaultStyle;
                // the literal-text branches 14, 21, 23 and 25 all pass 6 and 131070 where resource
                // labels pass 0 and 262142.
                TextComponents.text("https://github.com/owner/repo", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextDefaults.defaultStyle, composer, 6, 0, 131070);
                return unit;
            }
            case 15: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.home_31), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 16: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The only icon button given a content description, taken from a string resource,
                // with trailing value 6.
                IconButtons.icon(AppIcons.addIcon, 0L, 0.0f, AppContext.getString(R.string.mcp_add), composer, 0, 6);
                return unit;
            }
            case 17: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Cases 17 to 20, 22, 24 and 26 to 28 repeat the plain resource label form,
                // interleaved with the literal-text cases.
                TextComponents.text(AppContext.getString(R.string.mcp_name), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 18: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_remote), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 19: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_local), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 20: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_url), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 21: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text("https://mcp.example.com/mcp", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextDefaults.defaultStyle, composer, 6, 0, 131070);
                return unit;
            }
            case 22: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_headers), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 23: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Literal text ending in the escaped ellipsis character, drawn in the same form as
                // case 14.
                TextComponents.text("Authorization: Bearer \u2026", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextDefaults.defaultStyle, composer, 6, 0, 131070);
                return unit;
            }
            case 24: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_cmd), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 25: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Same literal form as case 14; the string is passed to text only as characters to
                // display.
                TextComponents.text("npx -y @modelcontextprotocol/server-filesystem /root", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextDefaults.defaultStyle, composer, 6, 0, 131070);
                return unit;
            }
            case 26: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_cmd_hint), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 27: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_env), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            case 28: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComponents.text(AppContext.getString(R.string.mcp_timeout), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
            default: {
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Reached by every id not listed, including negative bytes; the tint is read from
                // the ColorScheme the composer provides for LocalColorScheme.a and passed as the
                // second argument, where other icon buttons pass 0L.
                IconButtons.icon(AppIcons.tintedIcon, ((ColorScheme) composer.consume(LocalColorScheme.a)).iconTint, 0.0f, null, composer, 0, 12);
                return unit;
            }
        }
    }
}
