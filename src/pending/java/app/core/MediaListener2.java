package app.core;

import app.core.td5;

/**
 * onData supplies output and ID generator; onEvent delivers single chunks.
 */
public interface MediaListener2 {
   void onData(td5 adjuster, DataSource3 output, IdGenerator2 idGenerator);

   void onEvent(DataChunk chunk);
}
