package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.networks.magento.model.MagentoAddressDTO;
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO;
import com.seldetra.core.android.profile.model.MagentoUser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts the customer DTO into a MagentoUser. The id is carried as text; Sunbit counts as
 * enabled only when the server says "enabled".
 */
public class MagentoUserMapper implements Function<MagentoUserDTO, MagentoUser> {

    @Override
    public MagentoUser apply(MagentoUserDTO dto) {
        MagentoUser user = new MagentoUser();
        user.setId(dto.get_id() != null ? String.valueOf(dto.get_id()) : null);
        user.setEmail(dto.get_email());
        user.setFirstName(dto.get_firstname());
        user.setLastName(dto.get_lastname());
        user.setRewardPointBalance(dto.getRewardPointBalance());
        user.setRewardCurrencyAmount(dto.getRewardCurrencyAmount());
        user.setStoreCredit(dto.getStoreCredit());
        user.setMagentoRewardInfoDTO(dto.getRewardInfo());
        user.setUid(dto.getUid());
        user.setLoyaltyCardActive(dto.getLoyaltyCardActivate());
        user.setMyStoreCode(dto.getMyStoreCode());
        user.setGreenRewardsStatus(dto.getGreenPointStatus());
        user.setSunbitInfo(dto.getSunbitInfo());
        user.setSunbitEnabled("enabled".equalsIgnoreCase(dto.getSunbitStatus()));

        List<AddressBookItem> addresses = new ArrayList<>();
        for (MagentoAddressDTO address : dto.getAddresses()) {
            AddressBookItem item = new AddressBookItem();
            item.setId(address.getId());
            item.setEmail(dto.getEmail());
            item.setFirstName(address.getFirstname());
            item.setLastName(address.getLastname());
            if (address.getStreet() != null && !address.getStreet().isEmpty()) {
                item.setAddressLine1(address.getStreet().get(0));
                if (address.getStreet().size() > 1) {
                    item.setAddressLine2(address.getStreet().get(1));
                }
            }
            item.setCity(address.getCity());
            item.setRegionId(address.getRegionId());
            if (address.getRegion() != null) {
                item.setRegionName(address.getRegion().getRegion());
                item.setRegionCode(address.getRegion().getRegionCode());
            }
            item.setCountryId(address.getCountryId());
            item.setZip(address.getPostcode());
            item.setPhone(address.getTelephone());
            item.setDefaultShipping(address.getDefaultShipping());
            item.setDefaultBilling(address.getDefaultBilling());
            addresses.add(item);
        }
        user.setAddresses(addresses);
        return user;
    }
}
