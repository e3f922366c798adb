/*
 * Holds the KeyValueDao built for one session from the config that DaoMaster registered. The
 * config is cloned, so this session's identity scope does not change the master's copy.
 */
package com.lorridor.database.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

// In the form that greenDAO generates.
/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final KeyValueDao keyValueDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold KeyValueDao's config, which the DaoMaster constructor registers.
        DaoConfig keyValueDaoConfig = daoConfigMap.get(KeyValueDao.class).clone();
        keyValueDaoConfig.initIdentityScope(type);

        keyValueDao = new KeyValueDao(keyValueDaoConfig, this);

        registerDao(KeyValue.class, keyValueDao);
    }

    public KeyValueDao getKeyValueDao() {
        return keyValueDao;
    }

}
