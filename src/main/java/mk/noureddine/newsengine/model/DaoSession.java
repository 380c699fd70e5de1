/*
 * Builds one greenDAO session over a database. For each of the three entity DAOs, it clones the
 * shared config from the map, gives the clone an identity scope of the requested type, builds the
 * DAO on it and registers it under its entity class. Because each session works on clones, its
 * identity caches stay apart from the map's configs and from other sessions. clear empties those
 * caches, and the getters return the same DAO instances for the session's whole life.
 */
package mk.noureddine.newsengine.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session's DAOs, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig articleDaoConfig;
    private final DaoConfig keywordDaoConfig;
    private final DaoConfig sourceDaoConfig;

    private final ArticleDao articleDao;
    private final KeywordDao keywordDao;
    private final SourceDao sourceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The scope is set up on this session's copy, not the map's, so it must follow clone. A
        // map without an ArticleDao entry makes get return null, and the clone call then throws.
        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleDaoConfig.initIdentityScope(type);
        keywordDaoConfig = daoConfigMap.get(KeywordDao.class).clone();
        keywordDaoConfig.initIdentityScope(type);
        sourceDaoConfig = daoConfigMap.get(SourceDao.class).clone();
        sourceDaoConfig.initIdentityScope(type);

        articleDao = new ArticleDao(articleDaoConfig, this);
        keywordDao = new KeywordDao(keywordDaoConfig, this);
        sourceDao = new SourceDao(sourceDaoConfig, this);

        registerDao(Article.class, articleDao);
        registerDao(Keyword.class, keywordDao);
        registerDao(Source.class, sourceDao);
    }

    /**
     * Drops the cached entities of all three DAOs, so later loads build objects from the database
     * rows again instead of handing back earlier instances.
     */
    public void clear() {
        articleDaoConfig.clearIdentityScope();
        keywordDaoConfig.clearIdentityScope();
        sourceDaoConfig.clearIdentityScope();
    }

    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public KeywordDao getKeywordDao() {
        return keywordDao;
    }

    public SourceDao getSourceDao() {
        return sourceDao;
    }
}
