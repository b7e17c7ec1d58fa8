/*
 * One plain constant per name, such as getHomeList or setProfileUpdate, with no fields or methods.
 * Declaration order sets each ordinal, so reordering changes ordinal() values.
 */
package org.alnevia.enums;

public enum ServiceName {

    getHomeList,
    setDevice,

    getBannerList,

    getBlogList,

    getActivityHistory,
    getActivityList,
    getProfileDetail,
    getActivityLeaderboard,

    getTournamentList,
    getTournamentLeaderboard,
    getTournamentDetail,

    getWalletDetail,
    getWalletTransferList,

    getMessage,
    getHelpCategory,
    getCheckoutList,
    getProvinces,
    getProfileAddress,

    setSignUp,
    setRegisterActivationCode,
    createToken,
    getUserProfile,
    setPictureRemove,
    setProfileUpdate,
    setPictureUpdate
}
