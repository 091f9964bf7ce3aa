/*
 * Shared one-argument function, INSTANCE, that maps a MediaWrapper to its isFromKnownSource
 * result; a null argument throws a NullPointerException.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.jvm.internal.Lambda;

public final class WrapperMapper extends Lambda<Object> implements OneArgFunction {

  public static final WrapperMapper INSTANCE = new WrapperMapper(1);

  @Override
  public final Object invoke(Object item) {
    MediaWrapper wrapper = (MediaWrapper) item;
    if (wrapper == null) {
      Intrinsics.throwParameterIsNullNPE("it");
      throw null;
    } else {
      return wrapper.isFromKnownSource();
    }
  }

  public WrapperMapper(int arity) {
    super(arity);
  }
}
