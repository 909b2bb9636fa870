/*
 * Keeps a name and a List<String> age, set in the constructor and public for direct change.
 */
package com.nb.level.zanbala.data;

import com.nb.level.zanbala.util.Model;

import java.util.List;

public class User extends Model {
    public User(String name,List<String> age){
        this.name=name;
        this.age=age;
    }
    public String name;
    public List<String> age;
}
