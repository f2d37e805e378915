/*
 * Adapts two interceptor bodies to the HttpInterceptor interface and picks one by the kind fixed
 * at construction. Kind 0 adds app headers through NetworkModule, and any other value hands the
 * chain to MagentoClientOld.
 */
package com.seldetra.core.android.common.di;

import http.HttpClientCall;
import http.HttpInterceptor;
import http.HttpResponse;

import chain.InterceptorChain;

import com.seldetra.core.android.networks.magento.MagentoClientOld;

public final class RoutingInterceptor implements HttpInterceptor {
  // Selects which interceptor body intercept() runs.
  public final int kind;

  public RoutingInterceptor(int kind) {
    this.kind = kind;
  }

  @Override
  public final HttpResponse intercept(HttpClientCall chain) {
    switch (kind) {
      case 0: {
        // The cast throws ClassCastException if the call passed in is not an InterceptorChain.
        final InterceptorChain realChain = (InterceptorChain) chain;
        return NetworkModule.addAppHeaders(realChain);
      }
      default: {
        final InterceptorChain realChain = (InterceptorChain) chain;
        return MagentoClientOld.intercept(realChain);
      }
    }
  }
}
