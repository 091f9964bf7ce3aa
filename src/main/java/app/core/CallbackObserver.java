/*
 * Passes each result on unchanged to a one-argument function, so a plain function can serve as
 * either of two callback types. Every kind forwards in the same way. A null callback goes to
 * NullChecks.throwParameterIsNull, and if that returns, throw null raises a NullPointerException.
 */
package app.core;

import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

public final class CallbackObserver implements ResultCallback, ResultCallback10 {
    public final int kind;
 public final OneArgFunction callback;

 public CallbackObserver(int kind, OneArgFunction callback) {
 	this.kind = kind;
  this.callback= callback;
 }

 @Override
 public final void onResult(Object result) {
 int kind = this.kind;
  OneArgFunction callback = this.callback;
  // The kind is fixed at construction, and any value above 3 takes the default branch.
  switch(kind) {
   case 0:
    if(callback == null) {
     NullChecks.throwParameterIsNull("$tmp0");
    throw null;
    } else {
     callback.invoke(result);
    }
    break;
	
	case 1:{
	 int defaultValue = ReporterRecyclerView.DEFAULT_VALUE;
    if(callback == null) {
     NullChecks.throwParameterIsNull("$tmp0");
 	throw null;
   } else {
    callback.invoke(result);
    }
    break;
		}
	
	case 2:{
	JsonApiService jsonApiService = NewFeatureManager.jsonApiService;
   if(callback == null) {
   NullChecks.throwParameterIsNull("$tmp0");
  	throw null;
    } else {
    callback.invoke(result);
     }
   break;
		}
	
	case 3:{
	 LazyHolder holder = MediaCacheHolder.lazyInstance;
     if(callback == null) {
     NullChecks.throwParameterIsNull("$tmp0");
 	throw null;
   } else {
    callback.invoke(result);
    }
   break;
		}	
		
		default:{
		 LazyHolder lazyInstance = VideoPlayReporter.lazyInstance;
   if(callback == null) {
   NullChecks.throwParameterIsNull("$tmp0");
  	throw null;
    } else {
    callback.invoke(result);
     }
		}

  }
}
}
