/*
 * A suspend lambda whose mode byte picks one of five chat tasks for a ChatViewModel: consuming a
 * pending share, loading the chat's model and settings, scanning the chat folder for APK files,
 * refreshing the model list, or stopping the session's job slot. create copies the mode and view
 * model into a fresh instance, and invoke runs invokeSuspend on it at once. No branch suspends.
 * Each branch first rethrows a failed resume value, then writes its results into the view model,
 * mostly through compareAndSet retry loops on stateFlow.
 */
package unnamed;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import dev.fox.opencode.chat.ChatMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArrayDeque;

public final class ChatOperationCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
public final byte mode;
public final ChatViewModel viewModel;

public ChatOperationCoroutine(ChatViewModel viewModel, Continuation continuation, byte b)
{
super(2, continuation);
this.mode = b;
this.viewModel = viewModel;
}

@Override
public final Object invoke(Object object, Object object2)
{
Unit unit = Unit.INSTANCE;
CoroutineScope scope = (CoroutineScope)object;
Continuation continuation = (Continuation)object2;
((ChatOperationCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
return unit;
}

@Override
public final Continuation create(Object obj, Continuation continuation)
{
byte b = mode;
ChatViewModel viewModel = this.viewModel;
return new ChatOperationCoroutine(viewModel, continuation, b);
}

@Override
public final Object invokeSuspend(Object object)
{
byte b = mode;
ModelInfo modelInfo = null;
int i = 0;
switch (b)
{
case 0:
{
ResultUtils.throwOnFailure(object);
ChatViewModel viewModel = this.viewModel;
ModelRepository modelRepository = viewModel.server;
String chatId = viewModel.sessionId;
modelRepository.getClass();
PendingShare pendingShare = null;
PendingShare cached = modelRepository.modelCache;
// A pending share is consumed only by the chat it was meant for
if (Intrinsics.areEqual(cached != null ? cached.chatId : null, chatId))
{
modelRepository.modelCache = null;
pendingShare = cached;
}
// Shared text goes on a new line after a nonblank title or becomes the title itself, and each
// shared Uri becomes an attachment.
if (pendingShare != null)
{
if (!StringUtils.isBlank(pendingShare.text))
{
viewModel.setTitle(StringUtils.isBlank(viewModel.getTitle()) ? pendingShare.text : viewModel.getTitle() + "\n" + pendingShare.text);
}
Iterator<Uri> it = ((List<Uri>) pendingShare.uris).iterator();
while (it.hasNext())
{
Uri uri = it.next();
Object result;
try
{
// A Uri counts as an image when its resolver MIME type starts with "image/", such as "image/png".
// A null type or any exception from the resolver counts as a non-image.
String type = viewModel.server.app.getContentResolver().getType(uri);
result = Boolean.valueOf(type != null && NumberParsing.startsWith(type, "image/", false));
}
catch (Throwable e)
{
result = new Failure(e);
}
Boolean isImage = Boolean.valueOf(result instanceof Failure ? false : (boolean) result);
viewModel.addAttachment(isImage != null ? isImage.booleanValue() : false, uri);
}
}
return Unit.INSTANCE;
}
case 1:
{
ResultUtils.throwOnFailure(object);
ChatViewModel viewModel = this.viewModel;
ModelRepository modelRepository = viewModel.server;
ChatMeta meta = modelRepository.chatStore.findChat(viewModel.sessionId);
ArrayList<ModelInfo> listAllModels = modelRepository.listAllModels();
if (meta != null)
{
// Picks the model whose provider and model IDs both match the chat metadata. No match, or no
// metadata at all, falls back to defaultModel.
Iterator<ModelInfo> modelIterator = listAllModels.iterator();
while (true)
{
if (!modelIterator.hasNext())
{
break;
}
ModelInfo candidate = modelIterator.next();
if (Intrinsics.areEqual(candidate.providerId, meta.getProviderId()) && Intrinsics.areEqual(candidate.modelId, meta.getModelId()))
{
modelInfo = candidate;
break;
}
}
if (modelInfo == null)
{
modelInfo = modelRepository.defaultModel();
}
}
else
{
modelInfo = modelRepository.defaultModel();
}
Pair session = modelRepository.resolveSettings(meta);
String str = (String)session.getFirst();
boolean reasoning = ((Boolean)session.getSecond()).booleanValue();
MutableStateFlow mutableStateFlow = viewModel.stateFlow;
ChatUiState uiState;
String title;
// The title falls back to an empty string without metadata. The loop retries until one
// compareAndSet succeeds in setting the title, model list, selected model, setting string and
// reasoning flag together.
do
{
uiState = (ChatUiState)mutableStateFlow.getValue();
title = meta != null ? meta.getTitle() : null;
if (title == null)
{
title = "";
}
}
while (!mutableStateFlow.compareAndSet(uiState, ChatUiState.copy(uiState, title, null, null, false, null, null, null, null, null, false, false, null, null, listAllModels, modelInfo, str, reasoning, null, false, null, 3948541)));
return Unit.INSTANCE;
}
case 2:
{
ResultUtils.throwOnFailure(object);
ChatViewModel viewModel = this.viewModel;
ChatManager chatManager = viewModel.server.chatManager;
List apkFiles;
String chatId = viewModel.sessionId;
chatManager.getClass();
File dir = chatManager.paths.get(chatId).dir;
if (!dir.exists())
{
apkFiles = Default.EMPTY;
}
else
{
// Walks the chat directory for non-empty APK files, skipping symlinks and ignored folders
ArrayList found = new ArrayList();
ArrayDeque arrayDequeCompat = new ArrayDeque();
arrayDequeCompat.addLast(dir);
while (!arrayDequeCompat.isEmpty())
{
// Stops after 50000 entries counted across all listings. The check runs only between directories,
// so one large listing can push the count past the limit.
if (i >= 50000)
{
break;
}
// removeLast makes the walk depth-first. A null listing, which File.listFiles returns for an
// unreadable directory or an I/O error, is skipped.
File[] listFiles = ((File)arrayDequeCompat.removeLast()).listFiles();
if (listFiles == null)
{
continue;
}
for (File file : listFiles)
{
i++;
String path = file.getPath();
Number fileMode = null;
try
{
fileMode = Os.lstat(path).st_mode;
}
catch (ErrnoException e)
{
fileMode = null;
}
// If lstat fails, the entry is not treated as a symlink and is still examined through File.
boolean notSymlink = fileMode == null ? true : !OsConstants.S_ISLNK(fileMode.intValue());
if (notSymlink)
{
if (!file.isDirectory())
{
String name = file.getName();
// The suffix match is case-sensitive, and zero-length files are excluded.
if (name.endsWith(".apk") && file.length() > 0)
{
found.add(file);
}
}
else if (!ChatManager.ignoredDirNames.contains(file.getName()))
{
arrayDequeCompat.addLast(file);
}
}
}
}
// Keeps at most 10 files after sorting with EntryComparator mode 8. A missing directory yields an
// empty list.
apkFiles = CollectionsKt.take(CollectionsKt.sortedWith(found, new EntryComparator((byte)8)), 10);
}
MutableStateFlow stateFlow = viewModel.stateFlow;
while (true)
{
ChatUiState oldValue = (ChatUiState)stateFlow.getValue();
if (stateFlow.compareAndSet(oldValue, ChatUiState.copy(oldValue, null, null, null, false, null, null, null, null, null, false, false, apkFiles, null, null, null, null, false, null, false, null, 4190207)))
{
return Unit.INSTANCE;
}
}
}
case 3:
{
ResultUtils.throwOnFailure(object);
ChatViewModel viewModel = this.viewModel;
ArrayList<ModelInfo> listAllModels = viewModel.server.listAllModels();
MutableStateFlow stateFlow = viewModel.stateFlow;
ChatUiState uiState;
do
{
uiState = (ChatUiState)stateFlow.getValue();
}
while (!stateFlow.compareAndSet(uiState, ChatUiState.copy(uiState, null, null, null, false, null, null, null, null, null, false, false, null, null, listAllModels, null, null, false, null, false, null, 4177919)));
return Unit.INSTANCE;
}
default:
ResultUtils.throwOnFailure(object);
// Clears the closed flag that ChatActionHandler mode 0 sets, then stops this session's slot if
// findSlot returns one.
this.viewModel.closed = false;
ChatViewModel viewModel = this.viewModel;
SlotClient conn = viewModel.server.jobs.findSlot(viewModel.sessionId);
if (conn != null)
{
conn.stop(viewModel.sessionId);
}
return Unit.INSTANCE;
}
}
}
