/*
 * Builds ConsignmentRepository instances from five c_2 providers, one for each dependency: the
 * Magento service, app config, error handler, user DAO and ticket-draft DAO. create only stores
 * the providers and does not call them. Each get reads every provider and passes the results to
 * newInstance, which calls the constructor directly. Whether two get calls share dependencies
 * depends on what each provider returns.
 */
package com.seldetra.core.android.consignment.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.TicketDraftDao;
import com.seldetra.core.android.common.persistence.UserDao;

import vd.c_2;

public final class ConsignmentRepository_Factory implements c_2 {
   private final c_2 appConfigProvider;
   private final c_2 errorHandlerProvider;
   private final c_2 magentoServiceProvider;
   private final c_2 ticketDraftDaoProvider;
   private final c_2 userDaoProvider;

   private ConsignmentRepository_Factory(c_2 magentoServiceProvider, c_2 appConfigProvider, c_2 errorHandlerProvider, c_2 userDaoProvider, c_2 ticketDraftDaoProvider) {
      this.magentoServiceProvider = magentoServiceProvider;
      this.appConfigProvider = appConfigProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.userDaoProvider = userDaoProvider;
      this.ticketDraftDaoProvider = ticketDraftDaoProvider;
   }

   public static ConsignmentRepository_Factory create(c_2 magentoServiceProvider, c_2 appConfigProvider, c_2 errorHandlerProvider, c_2 userDaoProvider, c_2 ticketDraftDaoProvider) {
      return new ConsignmentRepository_Factory(magentoServiceProvider, appConfigProvider, errorHandlerProvider, userDaoProvider, ticketDraftDaoProvider);
   }

   /**
    * Bypasses the providers, so callers that already hold the dependencies can build a repository.
    * The argument order follows the constructor, not the order the fields are declared in.
    */
   public static ConsignmentRepository newInstance(MagentoService service, MainAppConfig config, ErrorHandler handler, UserDao userDao, TicketDraftDao ticketDraftDao) {
      return new ConsignmentRepository(service, config, handler, userDao, ticketDraftDao);
   }

   @Override
   public ConsignmentRepository get() {
      // Providers are read in constructor order: service, config, handler, user DAO, draft DAO. A
      // provider that yields another type makes the matching cast throw.
      return newInstance((MagentoService)this.magentoServiceProvider.get(), (MainAppConfig)this.appConfigProvider.get(), (ErrorHandler)this.errorHandlerProvider.get(), (UserDao)this.userDaoProvider.get(), (TicketDraftDao)this.ticketDraftDaoProvider.get());
   }
}
