/*
 * Declares storage operations for PetProfile records: read all, find one by id, insert-or-replace
 * one, delete one or all.
 */
package app.pet.data;

import java.util.List;

import app.pet.PetProfile;

public abstract interface UserPetDao {
    
    public abstract List<PetProfile> getAll();
    
    public abstract PetProfile findById(
    java.lang.String id);
    
    public abstract void upsert(
    PetProfile pet);
    
    public abstract void deleteAll();
    
    public abstract void delete(
    PetProfile pet);
}
