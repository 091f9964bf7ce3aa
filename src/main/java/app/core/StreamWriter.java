/*
 * One-argument function that passes its stored Context and the given FileOutputStream to
 * FileCacheUtils.writeStream, then returns null.
 */
package app.core;

import android.content.Context;

import java.io.FileOutputStream;

public final class StreamWriter
  implements OneArgFunction
{
  public final Context context;
  
  public StreamWriter(Context context)
  {
    this.context = context;
  }
  
  @Override
  public final Object invoke(Object obj)
  {
    FileOutputStream stream = (FileOutputStream)obj;
    FileCacheUtils.writeStream(context, stream);
    return null;
  }
}
