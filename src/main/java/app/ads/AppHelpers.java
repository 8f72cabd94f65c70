/*
 * Gathers static helpers used across the ad and app code, plus default instance methods that
 * subclasses override selectively. The static helpers cover several areas: reading an emoji
 * metadata block out of a font file in a memory-mapped buffer, and building stream sinks and
 * sources over sockets, input streams and files. They also check mediation ad ids and ad session
 * state, find the emoji font provider, walk component holders to build view-model factories, and
 * map numeric date and time styles to US-locale patterns. The instance methods cover lazy sets,
 * compare-and-set and reflection lookups; each throws AbstractMethodError unless a subclass
 * overrides it.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.activity.o_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.y0_2;

import com.iab.omid.library.mmadbridge.adsession.Owner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;

import app.bind.Adapters;
import app.check.Checks;
import app.compat.PackageQueries;
import app.component.Component;
import app.component.ComponentHolder;
import app.data.DataReader;
import app.entry.ActivityEntryPoint;
import app.entry.FragmentEntryPoint;
import app.entry.ViewModelFactory;
import app.font.FontQuery;
import app.graphics.ColorMatrices;
import app.holder.FactoryHolder;
import app.inject.ActivityComponent;
import app.inject.FragmentComponent;
import app.json.Event;
import app.mediation.MediationCallback;
import app.mediation.MediationError;
import app.require.Require;
import app.session.ReportListener;
import app.stream.BufferingSink;
import app.stream.BufferingSource;
import app.stream.DataSink;
import app.stream.DataSource;
import app.stream.SocketTimeout;
import app.stream.StreamSink;
import app.stream.StreamSource;
import app.stream.StreamTimeout;
import app.stream.StreamUtils;
import app.sync.Anchor;
import app.sync.Cell;
import app.sync.Node;
import app.text.TextSpan;
import app.inject.ViewModelComponent;
import io.buffer.Metadata;

public abstract class AppHelpers {
   public static final int NONE = 0;
   public static String[] names;

   /**
    * Returns true only when the error has a cause and its message passes the h0 check against
    * "getsockname failed"; a null message or a missing cause gives false.
    */
   public static final boolean isSocketNameFailure(AssertionError error) {
      Logger logger = StreamUtils.LOGGER;
      if (error.getCause() != null) {
         String message = error.getMessage();
         if (message != null && kotlin.text.b_2.h0(message, "getsockname failed")) {
            return true;
         }
      }

      return false;
   }

   /**
    * Walks the OpenType table directory to find the meta table, then looks in its data maps for an
    * emoji entry and reads that entry as a little-endian table. The given buffer is never moved;
    * all reads go through a duplicate.
    */
   public static Metadata readMetadata(MappedByteBuffer buffer) throws IOException {
      ByteBuffer duplicate = buffer.duplicate();
      DataReader reader = new DataReader(duplicate);
      // Skips the 4-byte version field so the next read is the table count, read as unsigned.
      reader.skip(4);
      int tableCount = ((ByteBuffer) reader.target).getShort() & 0xffff;
      // More than 100 tables is rejected before any records are walked.
      if (tableCount > 100) {
         throw new IOException("Cannot read metadata.");
      }
      // Skips the rest of the directory header so the reader sits on the first 16-byte table
      // record.
      reader.skip(6);
      int entryIndex = 0;
      int tableIndex = 0;
      long metaOffset;
      while (true) {
         if (tableIndex >= tableCount) {
            metaOffset = -1L;
            break;
         }
         // Each record is tag, skipped checksum, offset and skipped length, so every pass moves
         // exactly 16 bytes.
         int tag = ((ByteBuffer) reader.target).getInt();
         reader.skip(4);
         metaOffset = reader.readUnsignedInt();
         reader.skip(4);
         // 'meta' table
         if (1835365473 == tag) {
            break;
         }
         tableIndex++;
      }

      if (metaOffset != -1L) {
         // Moves forward by the distance from the current position to the meta table start, since
         // the reader only skips relative amounts.
         reader.skip((int) (metaOffset - ((ByteBuffer) reader.target).position()));
         // Skips the meta header fields in front of the data map count.
         reader.skip(12);
         long entryCount = reader.readUnsignedInt();
         while (entryIndex < entryCount) {
            int tag = ((ByteBuffer) reader.target).getInt();
            // The data offset is relative to the meta table start, which is why metaOffset is
            // added before seeking.
            long dataOffset = reader.readUnsignedInt();
            reader.readUnsignedInt();
            // 'Emji' or 'emji' entry
            if (1164798569 != tag && 1701669481 != tag) {
               entryIndex++;
               continue;
            }
            ((Buffer) duplicate).position((int) (dataOffset + metaOffset));
            Metadata metadata = new Metadata();
            duplicate.order(ByteOrder.LITTLE_ENDIAN);
            // The int at the entry start is a forward offset to the root; for example, at position
            // 200 holding 12 the root is at 212, and if 212 holds 8 the table is at 204.
            int rootOffset = duplicate.getInt(duplicate.position());
            int offset = duplicate.position() + rootOffset;
            metadata.buffer = duplicate;
            metadata.offset = offset;
            int table = metadata.table = offset - duplicate.getInt(offset);
            // The count is a short read at the table position, so a bad offset surfaces as an
            // index exception rather than as the IOException below.
            metadata.count = metadata.buffer.getShort(table);
            return metadata;
         }
      }
      // Reached both when no meta table exists and when no data map has an emoji tag.
      throw new IOException("Cannot read metadata.");
   }

   /**
    * Layers two sinks over the socket's output stream, both sharing one SocketTimeout built for
    * that socket: the inner one writes to the stream and the outer one wraps it.
    */
   public static final StreamSink createSink(Socket socket) throws IOException {
      Logger logger = StreamUtils.LOGGER;
      SocketTimeout timeout = new SocketTimeout(socket);
      OutputStream outputStream = socket.getOutputStream();
      Checks.checkNotNullExpressionValue(outputStream, "getOutputStream(...)");
      StreamSink sink = new StreamSink(outputStream, timeout);
      return new StreamSink(timeout, sink);
   }

   /**
    * Mirrors createSink for reading: an inner source over the socket's input stream, wrapped by an
    * outer source that shares the same SocketTimeout.
    */
   public static final StreamSource createSource(Socket socket) throws IOException {
      Logger logger = StreamUtils.LOGGER;
      SocketTimeout timeout = new SocketTimeout(socket);
      InputStream inputStream = socket.getInputStream();
      Checks.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
      StreamSource source = new StreamSource(inputStream, timeout);
      return new StreamSource(timeout, source);
   }

   /**
    * Each call gets a fresh StreamTimeout, so timeouts are not shared between sources from this
    * method.
    */
   public static final StreamSource openStreamSource(InputStream stream) {
      Logger logger = StreamUtils.LOGGER;
      Checks.checkNotNullParameter(stream, "<this>");
      return new StreamSource(stream, new StreamTimeout());
   }

   /**
    * The cast to T is erased at runtime, so the given throwable is thrown unchanged; this lets a
    * checked exception escape from a method that does not declare it.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final StreamSource openFileSource(File file) {
      try {
         Logger logger = StreamUtils.LOGGER;
         Checks.checkNotNullParameter(file, "<this>");
         // A missing or unreadable file throws FileNotFoundException from the FileInputStream
         // constructor, and it reaches the caller as-is through rethrow.
         return new StreamSource(new FileInputStream(file), StreamTimeout.DEFAULT);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void sendEvent(Event event, ColorMatrices matrices) throws IOException {
      Adapters.ELEMENT.write(matrices, event);
   }

   /**
    * Returns null when both ids are non-empty; otherwise the ad unit id is checked first, and
    * either failure produces error 101, which is logged and returned.
    */
   public static MediationError validateAdIds(String adUnitId, String placementId) {
      if (TextUtils.isEmpty(adUnitId)) {
         MediationError error = Checks.createEvent(101, "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI.");
         Log.e("a", error.toString());
         return error;
      } else if (TextUtils.isEmpty(placementId)) {
         MediationError error = Checks.createEvent(101, "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI.");
         Log.e("a", error.toString());
         return error;
      } else {
         return null;
      }
   }

   /**
    * Id errors take priority; only when both ids pass is an empty bid response reported as error
    * 103, logged as a warning rather than an error.
    */
   public static MediationError validateBiddingRequest(String adUnitId, String placementId, String bidRespid) {
      MediationError error = validateAdIds(adUnitId, placementId);
      if (error != null) {
         return error;
      }
      if (TextUtils.isEmpty(bidRespid)) {
         MediationError bErr = Checks.createEvent(103, "Missing or invalid Mintegral bidding signal in this ad request.");
         Log.w("a", bErr.toString());
         return bErr;
      }
      return null;
   }

   /**
    * The started check comes first, so a session never started fails with the "not started"
    * message even if it is also finished.
    */
   public static void checkStarted(ReportListener adSession) {
      if (!adSession.started) {
         throw new IllegalStateException("AdSession is not started");
      } else {
         checkNotFinished(adSession);
      }
   }

   public static void checkNotNull(Object reference, String message) {
      if (reference == null) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void checkNotEmpty(String reference, String message) {
      if (TextUtils.isEmpty(reference)) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void checkNotFinished(ReportListener adSession) {
      if (adSession.finished) {
         throw new IllegalStateException("AdSession is finished");
      }
   }

   public static final BufferingSink bufferSink(DataSink sink) {
      Checks.checkNotNullParameter(sink, "<this>");
      return new BufferingSink(sink);
   }

   public static final BufferingSource bufferSource(DataSource source) {
      Checks.checkNotNullParameter(source, "<this>");
      return new BufferingSource(source);
   }

   public static void checkProvided(Object value) {
      if (value == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   public static void checkProvidedContext(Context context) {
      if (context == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   /**
    * Returns 0 when the context has no Resources. 0.5 is added to the pixels after conversion, and the
    * int cast truncates toward zero.
    */
   public static int dpToPx(Context context, float dp) {
      // TypedValue.applyDimension with unit 1 treats the value as density-independent pixels; for
      // example, 10 dp at density 2.0 gives 20.0, plus 0.5 is 20.5, which truncates to 20.
      Resources resources = context.getResources();
      if (resources == null) {
         return 0;
      }
      return (int) (TypedValue.applyDimension(1, dp, resources.getDisplayMetrics()) + 0.5F);
   }

   public static androidx.emoji2.text.y_2 createEmojiConfig(Context context) {
      DataReader reader = new DataReader();
      PackageManager packageManager = context.getPackageManager();
      Require.nonNull(packageManager, "Package manager required to locate emoji font provider");
      // The Intent action selects the emoji font providers; each match is resolved to provider
      // info through the same PackageQueries helper.
      Iterator iterator = ((PackageQueries) reader.target)
            .queryProviders(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT"))
            .iterator();
      androidx.emoji2.text.y_2 config;
      ProviderInfo providerInfo;
      while (true) {
         boolean hasNext = iterator.hasNext();
         // The config stays null unless a font query is built below, so null is returned when no
         // suitable provider exists.
         config = null;
         if (!hasNext) {
            providerInfo = null;
            // Exhausting the list leaves providerInfo null, even if some earlier providers were
            // seen but rejected.
            break;
         }
         ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
         providerInfo = ((PackageQueries) reader.target).getProviderInfo(resolveInfo);
         if (providerInfo == null) {
            continue;
         }
         ApplicationInfo applicationInfo = providerInfo.applicationInfo;
         // Only accept providers from system apps.
         if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
            break;
         }
      }
      FontQuery fontQuery;
      if (providerInfo != null) {
         try {
            // A provider whose package cannot be found is logged and treated like having no
            // provider at all, instead of failing the whole call.
            fontQuery = reader.createFontQuery(providerInfo, packageManager);
         } catch (PackageManager.NameNotFoundException e) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            fontQuery = null;
         }
      } else {
         fontQuery = null;
      }
      return fontQuery != null
            ? new androidx.emoji2.text.y_2(new androidx.emoji2.text.x_2(context, fontQuery))
            : config;
   }

   public static void checkNativeImpressionOwner(ReportListener adSession) {
      // Throws for every impression owner other than NATIVE, including a null owner.
      if (Owner.NATIVE != (Owner) adSession.configuration.impressionOwner) {
         throw new IllegalStateException("Impression event is not expected from the Native AdSession");
      }
   }

   /**
    * Unwraps ComponentHolder chains one level per recursive call until a Component is reached,
    * then casts it to the requested type. A holder that is neither kind throws
    * IllegalStateException, and a wrong final type throws ClassCastException from Class.cast.
    */
   public static Object resolveComponent(Class type, Object holder) {
      if (holder instanceof Component) {
         return type.cast(holder);
      }
      if (!(holder instanceof ComponentHolder)) {
         throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
               holder.getClass(), Component.class, ComponentHolder.class));
      }
      return resolveComponent(type, ((ComponentHolder) holder).getComponent());
   }

   public static ViewModelFactory createActivityFactory(o_2 activity, y0_2 delegate) {
      FactoryHolder holder = ((ActivityComponent) (ActivityEntryPoint) resolveComponent(ActivityEntryPoint.class, activity))
            .getFactoryHolder();
      // The delegate must be non-null; the key set and builder are both taken from the factory
      // holder of the activity's component.
      return new ViewModelFactory((Set) holder.keys, Objects.requireNonNull(delegate), (ViewModelComponent) holder.builder);
   }

   public static Set getEmojiConsistencySet() {
      try {
         // Calls the platform method by reflection, so on a platform without the class, or on any
         // failure, the catch returns an empty set.
         Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
         if (result == null) {
            return Collections.emptySet();
         }
         Set set = (Set) result;
         Iterator iterator = set.iterator();
         // The set is returned only if every element is an int array; one element of another type
         // makes the whole result empty.
         do {
            if (!iterator.hasNext()) {
               return set;
            }
         } while (iterator.next() instanceof int[]);
         set = Collections.emptySet();
         return set;
      } catch (Throwable e) {
         return Collections.emptySet();
      }
   }

   public static ViewModelFactory createFragmentFactory(Fragment fragment, y0_2 delegate) {
      // Unlike the activity variant, the factory holder is reached through the fragment
      // component's parent.
      FactoryHolder holder = ((FragmentComponent) (FragmentEntryPoint) resolveComponent(FragmentEntryPoint.class, fragment))
            .parent.getFactoryHolder();
      return new ViewModelFactory((Set) holder.keys, Objects.requireNonNull(delegate), (ViewModelComponent) holder.builder);
   }

   public static SharedPreferences getMessagingPreferences(Context context) {
      Context applicationContext = context.getApplicationContext();
      // The application context is preferred so the preferences are not tied to a shorter-lived
      // context; mode 0 is private mode.
      return (applicationContext != null ? applicationContext : context)
            .getSharedPreferences("com.google.firebase.messaging", 0);
   }

   /**
    * Styles 0 to 3 follow the DateFormat FULL, LONG, MEDIUM and SHORT constants. Time styles 0 and
    * 1 share one pattern that includes the zone. For example, (2, 3) gives "MMM d, yyyy h:mm a",
    * while any style outside 0 to 3 throws IllegalArgumentException.
    */
   public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
      StringBuilder builder = new StringBuilder();
      String datePattern;
      if (dateStyle != 0) {
         if (dateStyle != 1) {
            if (dateStyle != 2) {
               if (dateStyle != 3) {
                  throw new IllegalArgumentException(com.mbridge.msdk.foundation.d.a.b_2.d("Unknown DateFormat style: ",
                        dateStyle));
               }
               datePattern = "M/d/yy";
            } else {
               datePattern = "MMM d, yyyy";
            }
         } else {
            datePattern = "MMMM d, yyyy";
         }
      } else {
         datePattern = "EEEE, MMMM d, yyyy";
      }
      // A single space separates the date pattern from the time pattern.
      StringBuilder withDate = builder.append(datePattern).append(" ");
      String timePattern;
      if (timeStyle != 0 && timeStyle != 1) {
         if (timeStyle != 2) {
            if (timeStyle != 3) {
               throw new IllegalArgumentException(com.mbridge.msdk.foundation.d.a.b_2.d("Unknown DateFormat style: ",
                     timeStyle));
            }
            timePattern = "h:mm a";
         } else {
            timePattern = "h:mm:ss a";
         }
      } else {
         timePattern = "h:mm:ss a z";
      }
      String pattern = withDate.append(timePattern).toString();
      // Fixing Locale.US keeps month names and the AM/PM marker the same on every device.
      return new SimpleDateFormat(pattern, Locale.US);
   }

   /**
    * Empty hooks that subclasses may override; calling them here does nothing.
    */
   public void onRelease(Object value) {
   }

   public void onEvent(MediationCallback listener) {
   }

   // Each subclass overrides only the operations it supports; the others fail as unimplemented.
   public boolean accepts(Class type) {
      throw new AbstractMethodError();
   }

   public void lazySetNodeNext(Node node, Node next) {
      throw new AbstractMethodError();
   }

   public void lazySetNext(WaiterNode node, WaiterNode next) {
      throw new AbstractMethodError();
   }

   public void lazySetNodeThread(Node node, Thread thread) {
      throw new AbstractMethodError();
   }

   public void lazySetThread(WaiterNode node, Thread thread) {
      throw new AbstractMethodError();
   }

   public boolean casCell(Anchor future, Cell expect, Cell update) {
      throw new AbstractMethodError();
   }

   public boolean casItem(Result future, Item expect, Item update) {
      throw new AbstractMethodError();
   }

   public boolean casValue(Anchor future, Object expect, Object update) {
      throw new AbstractMethodError();
   }

   public boolean casObject(Result future, Object expect, Object update) {
      throw new AbstractMethodError();
   }

   public boolean casWaiterNode(Anchor future, Node expect, Node update) {
      throw new AbstractMethodError();
   }

   public boolean casNode(Result future, WaiterNode expect, WaiterNode update) {
      throw new AbstractMethodError();
   }

   public Constructor findConstructor(Class type) {
      throw new AbstractMethodError();
   }

   public Method findMethodForField(Class type, Field field) {
      throw new AbstractMethodError();
   }

   public String[] getFieldNames(Class type) {
      throw new AbstractMethodError();
   }
}
