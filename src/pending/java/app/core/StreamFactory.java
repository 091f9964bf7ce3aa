package app.core;

import app.core.db;
import app.core.jg0;
import app.core.jg4;
import app.core.pn2;
import app.core.rg0;
import com.airbnb.lottie.LottieComposition;
import app.core.wa;
import app.core.zq;

public final class StreamFactory implements rg0 {
   public final db cache;

   public StreamFactory(String name, wa cache) {
      this.cache = cache;
   }

   @Override
   public final jg0 a(pn2 drawable, LottieComposition composition, zq layer) {
      return new jg4(drawable, layer, this);
   }
}
