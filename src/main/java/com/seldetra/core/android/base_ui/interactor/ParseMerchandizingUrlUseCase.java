/*
 * Sends a link to the service's parseMerchandizingUrl and emits the resulting list of
 * MagentoBlueFootDTO without any mapping, so subscribers get the service objects directly. The
 * link is wrapped in ParseUrlLinkParam, built with forLink, and the whole wrapper is what the
 * service receives.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;

import java.util.List;

@Deprecated
public class ParseMerchandizingUrlUseCase extends UseCase<List<MagentoBlueFootDTO>, ParseMerchandizingUrlUseCase.ParseUrlLinkParam> {

    private MagentoServiceOld magentoServiceOld;

    public ParseMerchandizingUrlUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
                                        MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<MagentoBlueFootDTO>> buildUseCaseObservable(ParseUrlLinkParam parseUrlLinkParam) {
        // Unlike the raffle and cart calls, no user token is read here; only the content type and
        // the wrapper go out.
        return magentoServiceOld.parseMerchandizingUrl("application/json", parseUrlLinkParam);
    }

    public static final class ParseUrlLinkParam {
        protected final String link;

        public ParseUrlLinkParam(String link) {
            this.link = link;
        }

        public static ParseUrlLinkParam forLink(String link) {
            return new ParseUrlLinkParam(link);
        }
    }

}
