package app.walk.data

/** The walk store that AppProvidesModule provides (WalkDaoImpl over the app database). */
interface WalkDao : WalkLocalDataSource
