/*
 * Dispatches Messenger messages between a client and a slot service, with kind choosing the side.
 * On the client side, a reply's request id selects a pending output callback or result, and state
 * reports are merged into a shared state flow with compare-and-set retries. On the service side,
 * the sender's reply Messenger is remembered and watched for death. Each command then updates
 * service fields or hands work to the worker pool or the serial executor, which start, stop or
 * feed the chat runtime.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class ServiceMessageHandler implements Handler.Callback {
	/**
	 * Chooses the role, and with it the type target is cast to: SlotClient for 0, SlotService
	 * otherwise.
	 */
	public final byte kind;
	public final Object target;

	public ServiceMessageHandler(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	// Kind 0 handles replies arriving at the client; any other kind handles requests arriving at the service.
	@Override
	public final boolean handleMessage(Message msg) {
		switch (this.kind) {
			case 0: {
				SlotClient client = (SlotClient) this.target;
				msg.getClass();
				Bundle data = msg.getData();
				if (data != null) {
					String str = "";
					switch (msg.what) {
						case 101: {
							// Streamed output line for a request: the callback gets the stream
							// number and the text. Replies for unknown request ids are dropped.
							Function2 callback = (Function2) client.pendingCallbacks.get(data.getInt("req"));
							if (callback != null) {
								Integer stream = Integer.valueOf(data.getInt("stream"));
								String line = data.getString("line");
								if (line != null) {
									str = line;
								}
								callback.invoke(stream, str);
							}
							break;
						}
						case 102: {
							// Completes the waiting result with its final text and exit code; an
							// absent code reads as 0 from the Bundle.
							CompletableDeferred pending = (CompletableDeferred) client.pendingResults.get(data.getInt("req"));
							if (pending != null) {
								int code = data.getInt("code");
								String tail = data.getString("tail");
								if (tail != null) {
									str = tail;
								}
								pending.complete(new ExecResult(str, code));
							}
							break;
						}
						case 103:
						case 104: {
							String chat = data.getString("chat");
							String stateName = data.getString("state");
							if (stateName == null) {
								stateName = "stopped";
							}
							// Stopped and failed count as terminal states.
							boolean terminal = stateName.equals("stopped") | stateName.equals("failed");
							MutableStateFlow state = client._state;
							Object value;
							JobState status;
							// Retries until compareAndSet installs the merged state over the exact
							// value read, so concurrent updates are not lost. In the skipped case,
							// status stays the value read and is written back unchanged.
							do {
								value = state.getValue();
								status = (JobState) value;
								String currentChat;
								// A late report for another chat does not end a start that is still in progress.
								if (msg.what != 103 || chat == null || (currentChat = status.chatId) == null
										|| chat.equals(currentChat) || !RuntimeChecks.areEqual(status.state, "starting") || !terminal) {
									boolean connected = client.serviceMessenger != null;
									// Example: a 104 report saying stopped clears the chat id.
									// Otherwise the report's chat wins, and the current chat is
									// kept when the report has none.
									String newChat = stateName.equals("stopped") && msg.what == 104 ? null
											: chat == null ? status.chatId : chat;
									// Port and password survive only in the ready state; any other
									// state resets port to -1 and password to null.
									int port = stateName.equals("ready") ? data.getInt("port", -1) : -1;
									String password = stateName.equals("ready") ? data.getString("password") : null;
									// A terminal state always clears busy, whatever the report
									// says.
									boolean busy = !terminal && data.getBoolean("busy");
									String error = data.getString("error");
									long rss;
									// The memory figure keeps its last value when a report omits
									// it. Generation and foreground fall back the same way through
									// the getter defaults.
									if (data.containsKey("rss")) {
										rss = data.getLong("rss");
									} else {
										rss = status.rss;
									}
									status = JobState.copy(status, connected, newChat, stateName, port, password, busy, error, rss, 0L,
											data.getLong("gen", status.generation), data.getBoolean("fg", status.foreground),
											data.getString("fgsError"), 8705);
								}
							} while (!state.compareAndSet(value, status));
							break;
						}
						case 105: {
							String chat = data.getString("chat");
							if (chat == null) {
								break;
							}
							String type = data.getString("type");
							if (type == null) {
								break;
							}
							// Busy events change state only when the slot is ready for that same
							// chat; otherwise the current state is written back as it is.
							if (type.equals("busy")) {
								MutableStateFlow state = client._state;
								Object value;
								JobState status;
								do {
									value = state.getValue();
									status = (JobState) value;
								} while (!state.compareAndSet(value,
										RuntimeChecks.areEqual(status.state, "ready") && RuntimeChecks.areEqual(status.chatId, chat)
										? JobState.copy(status, false, null, null, 0, null, data.getBoolean("busy"), null,
										0L, System.currentTimeMillis(), 0L, false, null, 15807) : status));
							}
							// The listener sees every event that has a chat and a type, busy
							// included, after any state update.
							ChatEventListener listener = client.stateCallback;
							if (listener != null) {
								listener.onEvent(chat, type, data);
							}
							break;
						}
						case 106:
							client.executor.execute(new TaskRunnable(client, data, (byte) 5));
							break;
						default:
							break;
					}
				}
				return true;
			}
			default: {
				SlotService service = (SlotService) this.target;
				msg.getClass();
				Bundle bundle = msg.getData();
				// An empty Bundle lets every getter below fall back to its default instead of
				// failing on null.
				if (bundle == null) {
					bundle = new Bundle();
				}
				Messenger messenger = msg.replyTo;
				if (messenger != null) {
					Messenger current = service.clientMessenger;
					// Binders are compared so that a client reconnecting with a new Messenger
					// replaces the stored one and gets its own death watch. Linking fails if the
					// binder has already died, and that failure is ignored.
					if ((current != null ? current.getBinder() : null) != messenger.getBinder()) {
						service.clientMessenger = messenger;
						try {
							messenger.getBinder().linkToDeath(new ClientDeathRecipient(service, messenger), 0);
						} catch (Throwable unused) {
						}
					}
				}
				switch (msg.what) {
					case 1:
						// The flag changes only when the key is sent; stats are reported either
						// way.
						if (bundle.containsKey("visible")) {
							service.restarting = bundle.getBoolean("visible", false);
						}
						service.reportStats();
						break;
					case 2: {
						int requestId = bundle.getInt("req");
						Messenger replyTo = msg.replyTo;
						// The sender's reply Messenger is passed to the task along with the
						// request id and bundle.
						service.workers.execute(new RequestTask(service, requestId, bundle, replyTo));
						break;
					}
					case 3: {
						int requestId = bundle.getInt("req");
						ConcurrentHashMap.KeySetView keySetView = service.activeKeys;
						keySetView.getClass();
						// The id is recorded in activeKeys before the worker task for it is
						// queued.
						keySetView.add(Integer.valueOf(requestId));
						service.workers.execute(new IndexedTask((byte) 1, requestId, service));
						break;
					}
					case 4: {
						String chat = bundle.getString("chat");
						if (chat == null) {
							break;
						}
						// An idle timeout of Long.MAX_VALUE sets stopRequested; without the key,
						// the previous timeout stays.
						service.idleTimeoutMs = bundle.getLong("idleTimeoutMs", service.idleTimeoutMs);
						service.stopRequested = service.idleTimeoutMs == Long.MAX_VALUE;
						long generation = bundle.getLong("gen", 0L);
						ChatRuntime previous = service.runtime;
						// The same runtime is already up or starting: only report the current state.
						if (previous != null && previous.chatId.equals(chat) && previous.timeoutMillis == generation && !previous.stopRequested
								&& ArgumentChecks.listOf(new String[]{"ready", "starting"}).contains(service.state)) {
							service.reportStats();
							break;
						}
						Object companion = ChatRuntime.Companion;
						AppPaths config = service.getFoxApp().getPaths();
						ProotLauncher proot = service.getFoxApp().runtime;
						if (proot == null) {
							RuntimeChecks.uninitializedProperty("proot");
							throw null;
						}
						StorageSpaceChecker settings = service.getFoxApp().getSpace();
						int slot = service.slotIndex();
						boolean l3 = bundle.getBoolean("l3");
						String defaultModel = bundle.getString("defaultModel");
						String reasoning = bundle.getString("reasoning");
						boolean ultracode = bundle.getBoolean("ultracode");
						boolean bridge = bundle.getBoolean("bridge");
						boolean screenCtl = bundle.getBoolean("screenCtl");
						// The new runtime is installed and the state set to starting before the
						// old runtime is handed to a worker.
						ChatRuntime started = service.runtime = new ChatRuntime(service, config, proot, settings, chat, slot, l3,
								defaultModel, reasoning, ultracode, bridge, screenCtl, generation, service);
						service.state = "starting";
						service.error = null;
						service.turnPending = false;
						if (previous != null) {
							// The previous runtime gets a RuntimeTask of kind 0 on the worker
							// pool, while the switch-over runs in order on the serial executor.
							service.workers.execute(new RuntimeTask(previous, (byte) 0));
						}
						service.serialExecutor.execute(new DispatchTask(previous, started, service, (byte) 2));
						break;
					}
					case 5: {
						String chat = bundle.getString("chat");
						ChatRuntime current = service.runtime;
						// A runtime whose stoppedLatch has not reached zero gets a RuntimeTask of
						// kind 1. Otherwise a stopped report for the chat is sent back at once.
						if (current != null && (chat == null || current.chatId.equals(chat)) && current.stoppedLatch.getCount() != 0L) {
							service.workers.execute(new RuntimeTask(current, (byte) 1));
							break;
						}
						Bundle reply = new Bundle();
						if (chat == null) {
							chat = current != null ? current.chatId : null;
						}
						reply.putString("chat", chat);
						reply.putString("state", "stopped");
						reply.putInt("slot", service.slotIndex());
						service.sendToMain(103, reply);
						break;
					}
					case 6: {
						service.lastTurnAt = SystemClock.elapsedRealtime();
						if (service.runtime == null) {
							// A turn announced while no runtime exists is remembered in
							// turnPending, and message 9 clears it.
							service.turnPending = true;
						}
						ChatRuntime current = service.runtime;
						if (current != null) {
							current.busySince = System.currentTimeMillis();
						}
						break;
					}
					case 7:
						service.restarting = bundle.getBoolean("visible", false);
						break;
					case 8: {
						int captureId = bundle.getInt("capId", -1);
						SynchronousQueue synchronousQueue = (SynchronousQueue) service.runtimesByChat.get(captureId);
						if (synchronousQueue != null) {
							// offer on a SynchronousQueue succeeds only while a thread is waiting
							// on it, so a bundle with no waiting reader is dropped.
							synchronousQueue.offer(bundle);
						}
						break;
					}
					case 9:
						if (service.runtime == null) {
							service.turnPending = false;
						}
						break;
					default:
						break;
				}
				return true;
			}
		}
	}
}
