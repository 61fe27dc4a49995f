/*
 * Dispatches one callback argument to a ChatViewModel action chosen by the mode byte fixed at
 * construction: mode 0 takes typed text, 1 and 2 take a picked Uri, 3 takes a speech-recognition
 * result, 4 takes a boolean, and any other mode takes an ActionEvent. Each branch sets titleState,
 * adds an attachment, or replaces ChatUiState in stateFlow through a getValue/compareAndSet retry
 * loop, so a concurrent writer's update is not overwritten. The handler returns Unit in every case
 * except an unrecognized event, which is reported and yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.net.Uri;

import dev.fox.opencode.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class ChatActionHandler implements Function1
{
public final byte mode;
public final ChatViewModel viewModel;

public ChatActionHandler(ChatViewModel chatViewModel, byte mode)
{
this.mode = mode;
this.viewModel = chatViewModel;
}

@Override
public final Object invoke(Object object)
{
byte b = mode;
String str = null;
Object obj = null;
switch (b)
{
case 0:
{
ChatViewModel viewModel = this.viewModel;
String it = (String)object;
viewModel.titleState.setValue(it);
// Nonblank text launches one background block, guarded by the closed flag. The launch is skipped
// while the chat is deleted or busy, or while its runtime is STARTING or QUEUED. closed is set
// before launching so that later keystrokes do not launch again.
if (!StringUtils.isBlank(it) && !viewModel.closed)
{
ChatUiState uiState = (ChatUiState)viewModel.stateFlow.getValue();
if (uiState.deleted || uiState.busy || uiState.runtime == JobStatus.STARTING || uiState.runtime == JobStatus.QUEUED)
{
return Unit.INSTANCE;
}
viewModel.closed = true;
Coroutines.launch(ComposeUtils.getViewModelScope(viewModel), null, new ChatSuspendBlock(viewModel, null, (byte)11), 3);
}
return Unit.INSTANCE;
}
case 1:
{
ChatViewModel viewModel = this.viewModel;
Uri uri = (Uri)object;
// A null Uri is ignored; modes 1 and 2 differ only in the first flag passed to addAttachment.
if (uri != null)
{
viewModel.addAttachment(true, uri);
}
return Unit.INSTANCE;
}
case 2:
{
ChatViewModel viewModel = this.viewModel;
Uri uri = (Uri)object;
if (uri != null)
{
viewModel.addAttachment(false, uri);
}
return Unit.INSTANCE;
}
case 3:
{
ChatViewModel viewModel = this.viewModel;
PendingResult result = (PendingResult)object;
// -1 is RESULT_OK; the speech recognizer puts its candidates into the result intent
if (result.resultCode == -1 && result.data != null)
{
ArrayList<String> results = result.data.getStringArrayListExtra("android.speech.extra.RESULTS");
if (results != null)
{
// Only the first recognizer candidate is used, and CollectionsKt.first throws on an empty list.
String firstResult = (String)CollectionsKt.first(results);
if (firstResult != null)
{
if (!StringUtils.isBlank(firstResult))
{
str = firstResult;
obj = str;
}
if (obj != null)
{
// Spoken text is appended after a single space to the trimmed current title, so "hello " plus
// "world" gives "hello world"; a blank title is replaced by the spoken text alone.
Object text = !StringUtils.isBlank(viewModel.getTitle()) ? StringUtils.trim(viewModel.getTitle()).toString() + " " + str : obj;
viewModel.titleState.setValue(text);
}
}
}
}
return Unit.INSTANCE;
}
case 4:
{
ChatViewModel viewModel = this.viewModel;
boolean it = (Boolean)object;
MutableStateFlow stateFlow = viewModel.stateFlow;
while (true)
{
ChatUiState current = (ChatUiState)stateFlow.getValue();
// Replaces only the reasoning flag in the current state and keeps every other field.
if (stateFlow.compareAndSet(current, ChatUiState.copy(current, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, it, null, false, null, 4063231)))
{
break;
}
}
// Persists the new flag in chatStore for this session, then calls disconnect.
viewModel.server.chatStore.updateChat(viewModel.sessionId, new ReasoningMetaUpdate(it));
viewModel.disconnect();
return Unit.INSTANCE;
}
default:
ChatViewModel viewModel = this.viewModel;
ActionEvent event = (ActionEvent)object;
// Start sets runtime to QUEUED with a message formatted from the job slot count. Error sets only
// the message, Boot sets STARTING with its own message, and Result is handed to updateState.
if (event.equals(StartEvent.INSTANCE))
{
MutableStateFlow mutableStateFlow = viewModel.stateFlow;
while (true)
{
ChatUiState value = (ChatUiState)mutableStateFlow.getValue();
if (mutableStateFlow.compareAndSet(value, ChatUiState.copy(value, null, JobStatus.QUEUED, AppContext.formatString(R.string.cvm_2, viewModel.server.jobs.slotCount), false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194291)))
{
break;
}
}
}
else if (event instanceof ErrorEvent)
{
MutableStateFlow mutableStateFlow = viewModel.stateFlow;
while (true)
{
ChatUiState value = (ChatUiState)mutableStateFlow.getValue();
if (mutableStateFlow.compareAndSet(value, ChatUiState.copy(value, null, null, AppContext.getString(R.string.cvm_3), false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194295)))
{
break;
}
}
}
else if (event instanceof ResultEvent)
{
viewModel.updateState(new EventAction(event, (byte)15));
}
else if (event.equals(BootEvent.INSTANCE))
{
MutableStateFlow mutableStateFlow = viewModel.stateFlow;
while (true)
{
ChatUiState value = (ChatUiState)mutableStateFlow.getValue();
if (mutableStateFlow.compareAndSet(value, ChatUiState.copy(value, null, JobStatus.STARTING, AppContext.getString(R.string.cvm_5), false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194291)))
{
break;
}
}
}
else
{
// Any other event is reported, and null is returned instead of Unit.
ErrorReporter.reportUnexpected();
return null;
}
return Unit.INSTANCE;
}
}
}
