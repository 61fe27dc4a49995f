/*
 * Bundles up to three captured values with a kind byte and, when invoked, runs the branch that
 * kind selects, casting the captured values to the types that branch expects. Most branches are
 * composable bodies that take a Composer and an Integer change mask. They either forward the
 * captured values to another composable or emit layout nodes and text directly, reusing remembered
 * callbacks across recompositions. Kind 0 renders a scrollable list of JSON questions with option
 * rows and optional free-text answers. Kind 10 instead takes two Floats and pushes a scroll delta
 * through ScrollLogic, and any unmatched kind runs the controller-effect branch.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonNull;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

public final class ComposeLambda implements Function2 {
   /**
    * Selects the branch in invoke, so one instance always runs the same branch; every value not
    * matched by cases 0 to 16, including negative bytes, runs the default branch.
    */
   public final byte kind;
   /**
    * Captured values whose types depend on kind; each branch casts them, so a wrong combination
    * fails with ClassCastException when invoked, not when constructed.
    */
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ComposeLambda(Object second, Object third, Object fourth, byte kind) {
      this.kind = kind;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Variant for callers that pass a ContentBlock and flags; flags is not stored, so both
    * constructors produce the same state.
    */
   public ComposeLambda(Object second, Object third, ContentBlock fourth, int flags, byte kind) {
      this.kind = kind;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object input, Object extra) {
      byte kind = this.kind;
      // fallback never changes from false, so in cases 5, 7, 9 and 14 the expression (changed & 3)
      // != 2 ? true : fallback is just (changed & 3) != 2, the same test the other branches use.
      boolean fallback = false;
      switch (kind) {
      case 0: {
         // Kind 0: second holds the questions as JsonObject items, third one MutableState answer
         // per question and fourth one SelectionSet per question, all indexed by question
         // position, so answers and selections need at least as many entries as there are
         // questions.
         NodeSetter setModifier = Keys.SET_MODIFIER;
         NodeSetter setKeyHash = Keys.SET_COMPOSITE_KEY;
         NodeSetter setLocalMap = Keys.SET_COMPOSITION_LOCAL_MAP;
         NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
         ModifierCompanion modifier = ModifierCompanion.COMPANION;
         Iterable questions = (List) this.second;
         List answers = (List) this.third;
         List selections = (List) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         EmptyMarker empty = ComposerCompanion.Empty;
         Function0 factory = LayoutNode.CONSTRUCTOR;
         HorizontalBias start = Keys.START_ALIGNMENT;
         // Bit 0 and bits 0-1 of changed feed shouldExecute; when it declines, the branch goes to
         // skipToGroupEnd instead of building the column.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The outer column scrolls with a remembered scroll state and spaces its children 8.0F
            // apart.
            UiModifier scrollModifier = Widgets.scrollable(modifier, Widgets.rememberScrollState(composer), true);
            MeasureBlock columnPolicy = ColumnMeasure.measure(new SpacedArrangement(8.0F, new ErrorReporter((byte) 3)), start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionContext();
            UiModifier columnModifier = ComposeUtils.composedModifier(composer, scrollModifier);
            ComposeDefaults.INSTANCE.getClass();
            // Node emission pattern used throughout: start a reusable node, create it with the
            // LayoutNode constructor when inserting or reuse the existing one otherwise, then set
            // measure policy, composition locals, key hash and modifier; the matching
            // endReplaceGroup(true) closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ContentRenderer.set(setMeasurePolicy, composer, columnPolicy);
            ContentRenderer.set(setLocalMap, composer, localMap);
            StringBuilders.setCompoundKeyHash(keyHash, composer, setKeyHash, composer);
            ContentRenderer.set(setModifier, composer, columnModifier);
            // Group wrapping the whole question loop; it is closed by the endReplaceGroup(false)
            // just before the column node is closed.
            composer.startReplaceGroup(689031824);
            int index = 0;
            for (Object item : questions) {
               // nextIndex is computed first so index stays the current question's position for
               // selections, answers and the remembered callbacks.
               int nextIndex = index + 1;
               // A negative index means the counter wrapped past Integer.MAX_VALUE; the loop is
               // then abandoned with an exception instead of indexing the lists with it.
               if (index < 0) {
                  ArgumentChecks.throwIndexOverflow();
                  throw null;
               }

               JsonObject question = (JsonObject) item;
               // multiple is true only when the field is a non-null JSON primitive whose content
               // is exactly "true"; a missing field, JSON null, an object or array, or any other
               // text leaves it false, so the question gets single-choice markers.
               Object multipleValue = question.get("multiple");
               JsonPrimitive multiplePrimitive;
               if (multipleValue instanceof JsonPrimitive) {
                  multiplePrimitive = (JsonPrimitive) multipleValue;
               } else {
                  multiplePrimitive = null;
               }

               String multipleText;
               if (multiplePrimitive != null) {
                  if (!(multiplePrimitive instanceof JsonNull)) {
                     multipleText = multiplePrimitive.getContent();
                  } else {
                     multipleText = null;
                  }
               } else {
                  multipleText = null;
               }

               boolean multiple = LayoutHelpers.areEqual(multipleText, "true");
               // custom works the other way round: only the content "false" hides the free-text
               // field, so a missing or null custom field still shows it. Example: {"custom":
               // false} gives customText "false" and customDisabled true.
               Object customValue = question.get("custom");
               JsonPrimitive customPrimitive;
               if (customValue instanceof JsonPrimitive) {
                  customPrimitive = (JsonPrimitive) customValue;
               } else {
                  customPrimitive = null;
               }

               String customText;
               if (customPrimitive != null) {
                  if (!(customPrimitive instanceof JsonNull)) {
                     customText = customPrimitive.getContent();
                  } else {
                     customText = null;
                  }
               } else {
                  customText = null;
               }

               boolean customDisabled = LayoutHelpers.areEqual(customText, "false");
               ChatViewModel.Companion.getClass();
               String questionText = JsonHelpers.getString(question, "question");
               TextLayoutParams questionStyle = ((TypeScale) composer.consume(LocalTypeScale.KEY)).body;
               // Question heading in the body style with bold weight.
               Text.text(questionText, null, 0L, 0L, FontWeight.Bold, 0L, 0L, 0, false, 0, 0, questionStyle, composer, 1572864, 0, 131006);
               // Options are kept only when the value is a JSON array, and only its JsonObject
               // elements survive; strings, numbers or nulls inside the array are dropped. A
               // missing or non-array value leaves options null.
               Object optionsValue = question.get("options");
               JsonArray optionsArray;
               if (optionsValue instanceof JsonArray) {
                  optionsArray = (JsonArray) optionsValue;
               } else {
                  optionsArray = null;
               }

               ArrayList options;
               if (optionsArray != null) {
                  options = new ArrayList<>();
                  for (JsonElement element : (List<JsonElement>) optionsArray) {
                     JsonObject optionObject;
                     if (element instanceof JsonObject) {
                        optionObject = (JsonObject) element;
                     } else {
                        optionObject = null;
                     }

                     if (optionObject != null) {
                        options.add(optionObject);
                     }
                  }
               } else {
                  options = null;
               }

               // Each branch opens a replace group with its own key, so the with-options and
               // without-options layouts are kept apart in the composition.
               if (options == null) {
                  composer.startReplaceGroup(-1220685427);
                  composer.endReplaceGroup(false);
               } else {
                  composer.startReplaceGroup(-1220685426);
                  // Each option becomes a clickable row holding a marker, then a column with its
                  // label and an optional description.
                  int size = options.size();
                  int position = 0;
                  while (position < size) {
                     Object entry = options.get(position);
                     position++;
                     JsonObject option = (JsonObject) entry;
                     ChatViewModel.Companion.getClass();
                     String label = JsonHelpers.getString(option, "label");
                     // selected looks up the question's SelectionSet by label, so two options with
                     // the same label always show the same marker.
                     boolean selected = ((SelectionSet) selections.get(index)).contains(label);
                     FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                     // The click handler is rebuilt only when one of the six inputs it captures
                     // has changed or nothing was stored yet; the bitwise | runs every changed
                     // call instead of stopping at the first true one, so all six checks happen on
                     // each pass in the same order.
                     boolean invalid = composer.changed(multiple) | composer.changed(selected) | composer.changedInstance(selections) | composer.changed(index) | composer.changed(label) | composer.changedInstance(answers);
                     Object onClick = composer.rememberedValue();
                     if (invalid || onClick == empty) {
                        onClick = new SelectionUpdate(multiple, selected, selections, index, label, answers);
                        composer.updateRememberedValue(onClick);
                     }

                     // The row fills the width, calls the remembered SelectionUpdate on click and
                     // adds 4.0F of padding.
                     UiModifier rowModifier = Intrinsics.padding(Clickable.clickable(fillWidth, false, null, (Function0) onClick, 15), 0.0F, 4.0F, 1);
                     RowPolicy rowPolicy = RowColumn.measure(Arrangements.START, Keys.VERTICAL_ALIGNMENT, composer, 0);
                     int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                     LocalMap rowLocalMap = composer.currentCompositionContext();
                     UiModifier rowNodeModifier = ComposeUtils.composedModifier(composer, rowModifier);
                     ComposeDefaults.INSTANCE.getClass();
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(factory);
                     } else {
                        composer.useNode();
                     }

                     ContentRenderer.set(setMeasurePolicy, composer, rowPolicy);
                     ContentRenderer.set(setLocalMap, composer, rowLocalMap);
                     StringBuilders.setCompoundKeyHash(rowKeyHash, composer, setKeyHash, composer);
                     ContentRenderer.set(setModifier, composer, rowNodeModifier);
                     // Marker glyph: boxes for multiple-choice, circles for single-choice.
                     // Example: multiple false and selected true gives "● "; multiple true and
                     // selected false gives "☐ ".
                     String marker = multiple ? selected ? "☑ " : "☐ " : selected ? "● " : "○ ";
                     CompositionLocalKey textThemeKey = LocalTypeScale.KEY;
                     Text.text(marker, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(textThemeKey)).body, composer, 0, 0, 131070);
                     // The label column is a nested node inside the row, using the plain companion
                     // modifier with top arrangement and start alignment.
                     MeasureBlock labelPolicy = ColumnMeasure.measure(Arrangements.TOP, start, composer, 0);
                     int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
                     LocalMap labelLocalMap = composer.currentCompositionContext();
                     UiModifier labelModifier = ComposeUtils.composedModifier(composer, modifier);
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(factory);
                     } else {
                        composer.useNode();
                     }

                     ContentRenderer.set(setMeasurePolicy, composer, labelPolicy);
                     ContentRenderer.set(setLocalMap, composer, labelLocalMap);
                     StringBuilders.setCompoundKeyHash(labelKeyHash, composer, setKeyHash, composer);
                     ContentRenderer.set(setModifier, composer, labelModifier);
                     Text.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(textThemeKey)).body, composer, 0, 0, 131070);
                     // Blank descriptions count as absent, so whitespace-only text adds no empty
                     // caption line.
                     String description = JsonHelpers.getString(option, "description");
                     if (StringUtils.isBlank(description)) {
                        description = null;
                     }

                     // Description group; the caption uses the subtle text color from the app
                     // colors.
                     if (description == null) {
                        composer.startReplaceGroup(150691728);
                     } else {
                        composer.startReplaceGroup(150691729);
                        TextLayoutParams captionStyle = ((TypeScale) composer.consume(textThemeKey)).caption;
                        Text.text(description, null, ((AppColors) composer.consume(LocalAppColors.KEY)).subtleText, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                     }

                     // Closing order matters: first the description group, then the label column
                     // node, then the row node, mirroring the order they were opened for this
                     // option.
                     composer.endReplaceGroup(false);
                     composer.endReplaceGroup(true);
                     composer.endReplaceGroup(true);
                  }

                  // Closes the options group opened under the non-null key.
                  composer.endReplaceGroup(false);
               }

               // The free-text answer is shown unless custom is "false". Its value comes from this
               // question's answer state, and ValueChangeAction receives answers, index, multiple
               // and selections.
               if (!customDisabled) {
                  composer.startReplaceGroup(-1219678329);
                  String value = (String) ((MutableState) answers.get(index)).getValue();
                  FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                  // Same rebuild rule as the option click handler, over the four captured inputs.
                  boolean invalid = composer.changedInstance(answers) | composer.changed(index) | composer.changed(multiple) | composer.changedInstance(selections);
                  Object onValueChange = composer.rememberedValue();
                  if (invalid || onValueChange == empty) {
                     onValueChange = new ValueChangeAction(answers, index, multiple, selections);
                     composer.updateRememberedValue(onValueChange);
                  }

                  TextFields.textField(value, (Function1) onValueChange, fillWidth, false, null, Clickable.fieldPlaceholder, null, null, null, null, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
                  composer.endReplaceGroup(false);
               } else {
                  // An empty group under a different key keeps the group structure in step when
                  // the field is hidden.
                  composer.startReplaceGroup(-1219358316);
                  composer.endReplaceGroup(false);
               }

               index = nextIndex;
            }

            // Closes the question-loop group, then the outer column node.
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         // Kinds 1, 3, 6, 8, 11, 12, 15 and 16 only forward the three captured values and the
         // composer to another composable. The extra argument must be an Integer, since the cast
         // throws otherwise, but its value is replaced by a key from resolveKey.
         Function0 onDismiss = (Function0) this.second;
         DialogOptions options = (DialogOptions) this.third;
         ComposableLambda content = (ComposableLambda) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         IconButtons.dialog(onDismiss, options, content, composer, ResultUtils.resolveKey(385));
         return Unit.INSTANCE;
      }
      case 2: {
         // Kind 2: a box whose modifier gets an onPositioned callback that writes through a
         // StateSetter bound to state.
         UiModifier modifier = (UiModifier) this.second;
         MutableState state = (MutableState) this.third;
         ComposableLambda content = (ComposableLambda) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The setter is remembered without comparing any input, so it is created on the first
            // composition only and reused afterwards.
            Object callback = composer.rememberedValue();
            if (callback == ComposerCompanion.Empty) {
               callback = new StateSetter(state, (byte) 1);
               composer.updateRememberedValue(callback);
            }

            UiModifier boxModifier = Effects.onPositioned(modifier, (Function1) callback);
            // Box measure policy aligned to top start; content is invoked inside the node before
            // endReplaceGroup(true) closes it.
            BoxPolicy boxPolicy = BoxLayout.measure(Keys.TOP_START, true);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionContext();
            UiModifier nodeModifier = ComposeUtils.composedModifier(composer, boxModifier);
            ComposeDefaults.INSTANCE.getClass();
            Function0 factory = LayoutNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ContentRenderer.set(Keys.SET_MEASURE_POLICY, composer, boxPolicy);
            ContentRenderer.set(Keys.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
            // Here the key hash is set through ContentRenderer.set followed by syncKeyHash,
            // whereas kind 0 uses StringBuilders.setCompoundKeyHash for the same step.
            Integer hashValue = keyHash;
            ContentRenderer.set(Keys.SET_COMPOSITE_KEY, composer, hashValue);
            ContentRenderer.syncKeyHash(composer);
            ContentRenderer.set(Keys.SET_MODIFIER, composer, nodeModifier);
            content.invoke(composer, 0);
            composer.endReplaceGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Function1 onFirst = (Function1) this.second;
         UiModifier modifier = (UiModifier) this.third;
         Function1 onSecond = (Function1) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         Effects.inputRow(onFirst, modifier, onSecond, composer, ResultUtils.resolveKey(1));
         return Unit.INSTANCE;
      }
      case 4: {
         // Kind 4: a text button whose click handler is a ModelAction over model and state, with
         // AccentContent variant 0 as its remembered content.
         ChatViewModel model = (ChatViewModel) this.second;
         MutableState state = (MutableState) this.third;
         AccentColors colors = (AccentColors) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Only the model instance is compared, so a different state passed later keeps the
            // handler built with the earlier one.
            boolean changedModel = composer.changedInstance(model);
            Object onClick = composer.rememberedValue();
            if (changedModel || onClick == ComposerCompanion.Empty) {
               onClick = new ModelAction(model, state, (byte) 2);
               composer.updateRememberedValue(onClick);
            }

            ArgumentChecks.textButton((Function0) onClick, null, false, null, null, null, ComposableLambdas.remember(769446766, new AccentContent(colors, (byte) 0), composer), composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         // Kind 5: like kind 4, but the handler is a ModelStateAction that is rebuilt when the
         // model or either state changes, and the label is the shared Clickable.buttonLabel.
         ChatViewModel model = (ChatViewModel) this.second;
         MutableState firstState = (MutableState) this.third;
         MutableState secondState = (MutableState) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            boolean invalid = composer.changedInstance(model) | composer.changed(firstState) | composer.changed(secondState);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == ComposerCompanion.Empty) {
               onClick = new ModelStateAction(model, firstState, secondState, (byte) 2);
               composer.updateRememberedValue(onClick);
            }

            ArgumentChecks.textButton((Function0) onClick, null, false, null, null, null, Clickable.buttonLabel, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         PanelState panelState = (PanelState) this.second;
         PanelConfig config = (PanelConfig) this.third;
         ComposableLambda content = (ComposableLambda) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         Panels.panel(panelState, config, content, composer, ResultUtils.resolveKey(1));
         return Unit.INSTANCE;
      }
      case 7: {
         // Kind 7: a vertically centered row with the enable label, given FillModifier(1.0F,
         // true), followed by a toggle.
         MainViewModel viewModel = (MainViewModel) this.second;
         MutableState enabledState = (MutableState) this.third;
         MutableState linkedState = (MutableState) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            VerticalBias centerVertically = Keys.CENTER_VERTICALLY;
            ModifierCompanion modifier = ModifierCompanion.COMPANION;
            RowPolicy rowPolicy = RowColumn.measure(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionContext();
            UiModifier nodeModifier = ComposeUtils.composedModifier(composer, modifier);
            ComposeDefaults.INSTANCE.getClass();
            Function0 factory = LayoutNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ContentRenderer.set(Keys.SET_MEASURE_POLICY, composer, rowPolicy);
            ContentRenderer.set(Keys.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
            Integer hashValue = keyHash;
            ContentRenderer.set(Keys.SET_COMPOSITE_KEY, composer, hashValue);
            ContentRenderer.syncKeyHash(composer);
            ContentRenderer.set(Keys.SET_MODIFIER, composer, nodeModifier);
            Context context = Strings.context;
            String label = Strings.get(R.string.ctl_enable);
            TextLayoutParams labelStyle = ((TypeScale) composer.consume(LocalTypeScale.KEY)).label;
            Text.text(label, new FillModifier(1.0F, true), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131068);
            // The toggle shows the current value of enabledState; ToggleAction receives the view
            // model, linkedState and enabledState and is rebuilt only when the view model instance
            // changes.
            boolean checked = (Boolean) enabledState.getValue();
            boolean changedModel = composer.changedInstance(viewModel);
            Object onChange = composer.rememberedValue();
            if (changedModel || onChange == ComposerCompanion.Empty) {
               onChange = new ToggleAction(viewModel, linkedState, enabledState, (byte) 1);
               composer.updateRememberedValue(onChange);
            }

            Switches.toggle(checked, (Function1) onChange, null, false, null, composer, 0);
            composer.endReplaceGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 8: {
         UiModifier modifier = (UiModifier) this.second;
         ShapeSpec shape = (ShapeSpec) this.third;
         ComposableLambda content = (ComposableLambda) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         ComposableLambdas.card(modifier, shape, content, composer, ResultUtils.resolveKey(385));
         return Unit.INSTANCE;
      }
      case 9: {
         // Kind 9: a top bar scaffold whose subtitle formats the default model's name into
         // R.string.home_4. The view model is cast to ModelRepository, so a MainViewModel that
         // does not implement it fails here with ClassCastException.
         MainViewModel viewModel = (MainViewModel) this.second;
         NavState navState = (NavState) this.third;
         CoroutineScope scope = (CoroutineScope) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            Context context = Strings.context;
            IconButtons.topBarScaffold("Fox Open Code", Strings.format(R.string.home_4, ((ModelRepository) viewModel).defaultModel().name), null,
                  ComposableLambdas.remember(-131101123, new HomeContent(navState, scope, (byte) 14), composer), null, composer, 3078, 20);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 10: {
         // Kind 10 is not composable: input and extra are Floats, and consumed is shared across
         // calls so each call dispatches only the part of value not yet consumed.
         Ref.FloatRef consumed = (Ref.FloatRef) this.second;
         ScrollLogic logic = (ScrollLogic) this.third;
         ScrollScopeHolder scope = (ScrollScopeHolder) this.fourth;
         float value = (Float) input;
         ((Float) extra).getClass();
         // The outstanding amount is reversed if needed and converted to an offset before
         // dispatch, and the amount actually used comes back through the same conversions.
         // Example: consumed 10 and value 25 request 15; if dispatch uses 12, consumed becomes 22
         // and a later value of 30 requests 8.
         long delta = logic.toOffset(logic.reverseIfNeeded(value - consumed.element));
         ScrollLogic scopeLogic = scope.logic;
         float used = logic.reverseIfNeeded(logic.toFloat(scopeLogic.dispatchScroll(scopeLogic.scrollSource, delta, 1)));
         consumed.element += used;
         return Unit.INSTANCE;
      }
      case 11: {
         MainViewModel viewModel = (MainViewModel) this.second;
         Function0 onBack = (Function0) this.third;
         Function2 content = (Function2) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         Screens.settingsScreen(viewModel, onBack, content, composer, ResultUtils.resolveKey(57));
         return Unit.INSTANCE;
      }
      case 12: {
         MainViewModel viewModel = (MainViewModel) this.second;
         Function0 onFirst = (Function0) this.third;
         Function0 onSecond = (Function0) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         IconButtons.headerRow(viewModel, onFirst, onSecond, composer, ResultUtils.resolveKey(9));
         return Unit.INSTANCE;
      }
      case 13: {
         // Kind 13: status text colored by the ordinal of the status value's state.
         String text = (String) this.second;
         AccentColors colors = (AccentColors) this.third;
         MutableState status = (MutableState) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Ordinal 5 picks colors.primary, 6 or 7 picks colors.secondary, and every other
            // ordinal uses the app text color. Example: ordinal 6 colors the text with
            // colors.secondary.
            int ordinal = ((ConnectionStatus) status.getValue()).state.ordinal();
            long color;
            if (ordinal != 5) {
               if (ordinal != 6 && ordinal != 7) {
                  // Each color choice opens its own replace group; only the default branch reads a
                  // composition local, and it does so inside its group.
                  composer.startReplaceGroup(886560881);
                  color = ((AppColors) composer.consume(LocalAppColors.KEY)).text;
                  composer.endReplaceGroup(false);
               } else {
                  composer.startReplaceGroup(886558507);
                  composer.endReplaceGroup(false);
                  color = colors.secondary;
               }
            } else {
               composer.startReplaceGroup(886559596);
               composer.endReplaceGroup(false);
               color = colors.primary;
            }

            Text.text(text, null, color, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(LocalTypeScale.KEY)).body, composer, 0, 0, 131066);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 14: {
         // Kind 14: same shape as kind 4, with a ViewModelAction handler and AccentContent variant
         // 4.
         MainViewModel viewModel = (MainViewModel) this.second;
         MutableState state = (MutableState) this.third;
         AccentColors colors = (AccentColors) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            boolean changedModel = composer.changedInstance(viewModel);
            Object onClick = composer.rememberedValue();
            if (changedModel || onClick == ComposerCompanion.Empty) {
               onClick = new ViewModelAction(viewModel, state, (byte) 2);
               composer.updateRememberedValue(onClick);
            }

            ArgumentChecks.textButton((Function0) onClick, null, false, null, null, null, ComposableLambdas.remember(-1687943254, new AccentContent(colors, (byte) 4), composer), composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 15: {
         TabModel tabModel = (TabModel) this.second;
         UiModifier modifier = (UiModifier) this.third;
         Function3 content = (Function3) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         ContentRenderer.draw(tabModel, modifier, content, composer, ResultUtils.resolveKey(7));
         return Unit.INSTANCE;
      }
      case 16: {
         MainViewModel viewModel = (MainViewModel) this.second;
         String title = (String) this.third;
         Function0 onClick = (Function0) this.fourth;
         Composer composer = (Composer) input;
         ((Integer) extra).getClass();
         Effects.titledAction(viewModel, title, onClick, composer, ResultUtils.resolveKey(9));
         return Unit.INSTANCE;
      }
      default: {
         // Default branch, also taken for any kind outside 0 to 16: it starts two effects keyed on
         // the controller's key, then lets the layout render the content with that key.
         ScreenController controller = (ScreenController) this.second;
         ScreenLayout layout = (ScreenLayout) this.third;
         ComposableLambda content = (ComposableLambda) this.fourth;
         Composer composer = (Composer) input;
         int changed = (Integer) extra;
         EmptyMarker empty = ComposerCompanion.Empty;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ControllerKey key = controller.key;
            // The two ControllerEffect variants, 0 then 1, are remembered separately in this
            // order, each rebuilt when the controller instance changes; the launched effects
            // themselves are keyed on controller.key.
            boolean changedController = composer.changedInstance(controller);
            Object firstEffect = composer.rememberedValue();
            if (changedController || firstEffect == empty) {
               firstEffect = new ControllerEffect(controller, null, (byte) 0);
               composer.updateRememberedValue(firstEffect);
            }

            Effects.launchedEffect((Function2) firstEffect, composer, key);
            boolean changedAgain = composer.changedInstance(controller);
            Object secondEffect = composer.rememberedValue();
            if (changedAgain || secondEffect == empty) {
               secondEffect = new ControllerEffect(controller, null, (byte) 1);
               composer.updateRememberedValue(secondEffect);
            }

            Effects.launchedEffect((Function2) secondEffect, composer, key);
            layout.render(key, content, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
